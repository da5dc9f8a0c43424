/*
 * Drives the "视频" tab of MainActivity, whose list is the LRecyclerView from the stubs folder,
 * against the local server. Each test starts a fresh server, opens the tab and stops the server
 * afterwards. The tests cover keyword search and its no-match state, paging ending on a short
 * page, pull-to-refresh replacing the list even with an empty answer, and the error state with
 * tap-to-retry.
 */
package com.solmelio.gansu.news;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmelio.gansu.TestSupport;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.VideoNewsAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.MainActivity;
import com.solmelio.gansu.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.solmelio.gansu.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        activity = Robolectric.setupActivity(MainActivity.class);
        TestSupport.clickTab(activity, "视频");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Types the key into the search box and taps search.
     */
    private void search(String key) {
        ((EditText) activity.findViewById(R.id.search_box)).setText(key);
        activity.findViewById(R.id.search_button).performClick();
    }

    private LRecyclerView list() {
        // These ids come from the core module's R class, unlike search_box and search_button,
        // which come from this module's R.
        return activity.findViewById(com.solmelio.gansu.core.R.id.recycler_view);
    }

    private EmptyLayout status() {
        return activity.findViewById(com.solmelio.gansu.core.R.id.status_view);
    }

    /**
     * Collects each item's article title in adapter order.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : ((VideoNewsAdapter) list().getAdapter()).getData()) {
            titles.add(item.getArticleBean().getTitle());
        }
        return titles;
    }

    /**
     * Scrolls to the top and idles first, so the list cannot scroll up. The down at y 20 and the
     * up at y 400 are 380 pixels apart, past the list's 120-pixel pull distance, so the up starts
     * a refresh.
     */
    private void pull() {
        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    @Test
    public void searchListsMatchingVideosNewestFirstAndNoMatchShowsState7() throws Exception {
        search("兰州");
        await(() -> titles().size() == 3);
        // Three matches are listed, newest first.
        assertEquals(Arrays.asList("兰州中山桥夜景", "黄河兰州段冬季观鸟", "兰州牛肉面大赛决赛"), titles());

        search("没有这个视频");
        await(() -> status().getVisibility() == View.VISIBLE
                && "没有找到相关内容".contentEquals(((TextView) status().getChildAt(0)).getText()));
        // Showing the tab again clears the search box and brings back the full first page of ten.
        TestSupport.clickTab(activity, "视频");
        await(() -> titles().size() == 10);
        assertEquals("", ((EditText) activity.findViewById(R.id.search_box)).getText().toString());
    }

    @Test
    public void shortPageEndsPagingAndPullRefreshReplacesListEvenWithNone() throws Exception {
        await(() -> titles().size() == 10);
        // noMore is the list's private flag, read by reflection.
        assertEquals(false, TestSupport.field(list(), "noMore"));
        list().scrollToPosition(9);
        // Reaching the end loads a second page of two, 12 in all. That short page sets noMore.
        list().scrollBy(0, 5000);
        await(() -> titles().size() == 12);
        assertEquals(true, TestSupport.field(list(), "noMore"));

        pull();
        // The refresh replaces the list instead of appending to it: back to ten, starting with
        // "祁连山雪豹影像".
        await(() -> titles().size() == 10);
        assertEquals("祁连山雪豹影像", titles().get(0));
        ((JsonObject) TestSupport.field(TestSupport.freshServer(), "data")).add("articles", new JsonArray());
        // freshServer returned the server whose articles were emptied just above. This refresh
        // gets no items, so the list empties and the empty state shows.
        pull();
        await(() -> titles().isEmpty() && status().getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedRequestShowsErrorAndTapRetries() throws Exception {
        TestSupport.stopServer();
        // Searching with an empty key while the server is down shows the retry text.
        search("");
        await(() -> "加载失败，点击重试".contentEquals(((TextView) status().getChildAt(0)).getText()));
        assertTrue(status().getVisibility() == View.VISIBLE);

        TestSupport.freshServer();
        // With a server running again, tapping the status view reloads ten titles and hides the
        // status view.
        status().performClick();
        await(() -> titles().size() == 10 && status().getVisibility() == View.GONE);
    }
}
