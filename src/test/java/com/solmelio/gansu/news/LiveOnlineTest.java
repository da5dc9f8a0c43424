/*
 * Tests the live report list against the local server, reached through the "直播" tab or a
 * LiveOnlineFragment placed directly in the tab content. The helpers read the reports from the
 * list's adapter, and selected() turns each report's select flag into a string of digits. The
 * tests cover the default selection and the sort toggle, a state-2 page that shows a more button
 * when the data changes, tap selection, and the error toasts and states once the server stops.
 */
package com.solmelio.gansu.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmelio.gansu.core.adapter.BaseRecyclerAdapter;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.main.MainActivity;
import com.solmelio.gansu.news.live.LiveOnlineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.solmelio.gansu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class LiveOnlineTest {
    /**
     * Set up when the test instance is built, so the activity starts before each test calls
     * freshServer.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private View view(int id) {
        return activity.findViewById(id);
    }

    private List<LiveReportBean> reports() {
        return ((BaseRecyclerAdapter) ((RecyclerView) view(R.id.recycler_view)).getAdapter()).getData();
    }

    private String first() {
        // Returns an empty string while no reports are loaded, so awaits can poll before the data
        // arrives.
        return reports().isEmpty() ? "" : reports().get(0).getContent();
    }

    /**
     * Builds one digit per report in list order, 1 if selected and 0 if not. For example,
     * "0010000000" means the third of ten reports is selected.
     */
    private String selected() {
        String s = "";
        for (LiveReportBean r : reports()) {
            s += r.isSelect() ? 1 : 0;
        }
        return s;
    }

    @Test
    public void tabListsAndToggleReloads() throws Exception {
        freshServer();
        clickTab(activity, "直播");
        await(() -> first().equals("直播开始"));
        // Only the first report starts selected.
        assertEquals("1000000000", selected());
        click(view(R.id.iv_change_ase));
        await(() -> first().equals("直播结束"));
        assertEquals("已切换为倒序排序", getTextOfLatestToast());
        ((RecyclerView) view(R.id.recycler_view)).scrollBy(0, 20000);
        // Scrolling to the bottom loads one more report, 11 in all. The toast count of 1 shows
        // only the sort toast appeared.
        await(() -> reports().size() == 11);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void state2NewVersionShowsMore() throws Exception {
        // Holds the server's live1 array, so the test can change what later requests return.
        JsonArray live = ((JsonObject) field(freshServer(), "data")).getAsJsonObject("liveReports").getAsJsonArray("live1");
        LiveOnlineFragment page = LiveOnlineFragment.newInstance(new Gson().fromJson(
                "{state:2,noLiveDescReportJson:'live/live1/desc_1.json'}", NewsLiveBean.class));
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, page).commitNow();
        await(() -> first().equals("直播结束"));
        // In state 2 the sort toggle is hidden.
        assertEquals(View.GONE, view(R.id.iv_change_ase).getVisibility());
        // Duplicates the first report before the refresh. The page then shows the more button,
        // while the first report stays "直播结束".
        live.add(live.get(0));
        page.refreshData();
        View more = view(R.id.iv_show_more);
        await(more::isShown);
        assertEquals("直播结束", first());
        click(more);
        // Tapping more shows the newer list, led by "直播开始", and hides the button.
        await(() -> first().equals("直播开始") && !more.isShown());
    }

    @Test
    public void tapSelectsAndErrors() throws Exception {
        freshServer();
        clickTab(activity, "直播");
        await(() -> reports().size() == 10);
        ((RecyclerView) view(R.id.recycler_view)).getChildAt(2).performClick();
        // Tapping the third row selects only that row.
        assertEquals("0010000000", selected());
        stopServer();
        click(view(R.id.iv_change_ase));
        // Prepending "" turns a null toast text into the string "null" instead of throwing.
        await(() -> ("" + getTextOfLatestToast()).startsWith("网络错误"));
        clickTab(activity, "直播");
        // Showing the tab again with the server down ends in the retry state of the status view.
        await(() -> text(view(R.id.status_view), "加载失败，点击重试") != null);
    }
}
