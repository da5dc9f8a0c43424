/*
 * Drives the short-video grid in MainActivity against the local server from TestSupport. Each test
 * starts with a fresh server and waits for a first page of ten items. The tests cover the like
 * counts, load-more ending on a short last page, pull-to-refresh resetting paging, the failed
 * load-more and failed refresh paths, and the empty and error states of a channel with no items.
 * Private fields of the refresh layout and the fragment are read by reflection through
 * TestSupport.field.
 */
package com.solmelio.gansu.main;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.solmelio.gansu.TestSupport;
import com.solmelio.gansu.core.adapter.NewsItemAdapter2;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.main.fragment.VerticalShortVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.solmelio.gansu.TestSupport.await;
import static com.solmelio.gansu.TestSupport.field;
import static com.solmelio.gansu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private MainActivity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        a = Robolectric.setupActivity(MainActivity.class);
        // The first page holds ten items, so every test starts from a loaded grid.
        await(() -> items().size() == 10);
    }

    private RecyclerView grid() {
        return a.findViewById(R.id.recycler_view);
    }

    private List<NewsItemBean> items() {
        return ((NewsItemAdapter2) grid().getAdapter()).getData();
    }

    /**
     * Sends a down at y 50 and an up at y 400 to the refresh layout, a 350-pixel drag with no move
     * in between. It returns the layout so callers can read its fields.
     */
    private View pull() {
        View layout = a.findViewById(R.id.refreshLayout);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 400, 0));
        return layout;
    }

    @Test
    public void gridShowsCounts() throws Exception {
        await(() -> text(grid(), "5赞") != null);
    }

    @Test
    public void lastPageEndsLoadMorePullReloads() throws Exception {
        // Scrolling far past the end triggers load-more. The second page adds one item, 11 in all,
        // and that short page turns loadMoreEnabled off.
        grid().scrollBy(0, 20000);
        await(() -> items().size() == 11);
        View layout = a.findViewById(R.id.refreshLayout);
        assertEquals(false, field(layout, "loadMoreEnabled"));
        grid().scrollBy(0, -20000);
        // A pull reloads page one, 10 items, and turns load-more back on.
        pull();
        await(() -> items().size() == 10);
        assertEquals(true, field(layout, "loadMoreEnabled"));

        // With the server stopped, the next load-more fails. The footer hides again and the
        // fragment's pageNum is still 1.
        TestSupport.stopServer();
        grid().scrollBy(0, 20000);
        View footer = field(layout, "footer");
        await(() -> footer.getVisibility() == View.GONE);
        Object page = a.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, (int) field(page, "pageNum"));
        grid().scrollBy(0, -20000);
        // The header shows as soon as the pull is sent and hides once the failed refresh returns.
        View header = field(pull(), "header");
        assertEquals(View.VISIBLE, header.getVisibility());
        await(() -> header.getVisibility() == View.GONE);
        // The header is shown by hand, then the presenter request is made directly. This checks
        // that a failed request hides the header even when no pull started it.
        header.setVisibility(View.VISIBLE);
        NewsFragmentPresenter p = field(page, "presenter");
        p.requestNewsPropertiesResult(new NewsPropertiesParams());
        await(() -> header.getVisibility() == View.GONE);
    }

    @Test
    public void emptyShows9AndTapRetries() throws Exception {
        // Replaces the tab content with a short-video page whose channel path returns no items.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.tab_content,
                VerticalShortVideoFragment.newInstance("空", "none", "channel/none.json")).commitNow();
        View empty = a.findViewById(R.id.empty_view);
        await(() -> text(empty, "暂无内容，点击刷新") != null);
        empty.performClick();
        // The loading text is set as soon as the tap happens, before the reload answers.
        assertNotNull(text(empty, "加载中…"));
        await(() -> text(empty, "暂无内容，点击刷新") != null);
        // With the server down, a tap on the empty view must end in the retry text instead of the
        // empty text.
        TestSupport.stopServer();
        empty.performClick();
        await(() -> text(empty, "加载失败，点击重试") != null);
    }
}
