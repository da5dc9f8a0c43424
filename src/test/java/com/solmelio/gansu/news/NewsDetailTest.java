/*
 * Tests NewsDetailActivity against the local server, with a user holding an id and a phone signed
 * in before each test. Detail screens are built from the intent started by the previous action.
 * web() waits for the article fragment and calls onPageFinished on its WebView's client by hand.
 * The tests cover opening from the grid, praise and comment syncing, cleanup of the saved HTML
 * file, the error state and retry for an unknown id, comment gating on text, phone and login, and
 * a new intent swapping the article.
 */
package com.solmelio.gansu.news;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solmelio.gansu.core.utils.ActivityRouter;
import com.solmelio.gansu.dao.manager.UserHelper;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.main.MainActivity;
import com.solmelio.gansu.me.activity.BindOrModifyPhoneActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.news.detail.NewsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import static com.solmelio.gansu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        routeFromThisTest();
        login("{id:'u1',phone:'139'}");
    }

    private static void login(String user) {
        UserHelper.getInstance().saveUserInfo(new Gson().fromJson(user, UserInfoBean.class));
    }

    /**
     * Builds the activity from the intent that started() returns for NewsDetailActivity, which
     * makes sure the last action opened a detail.
     */
    private static ActivityController<NewsDetailActivity> detail() throws Exception {
        return Robolectric.buildActivity(NewsDetailActivity.class, started(NewsDetailActivity.class)).setup();
    }

    /**
     * Opens the detail through ActivityRouter with a news item that holds only an id.
     */
    private static ActivityController<NewsDetailActivity> open(String id) throws Exception {
        ActivityRouter.openNews(new Gson().fromJson("{id:'" + id + "'}", NewsItemBean.class));
        return detail();
    }

    /**
     * The fragment's root view is taken as the WebView. onPageFinished is called directly, so the
     * page-finished handling runs without a real page load.
     */
    private static WebView web(NewsDetailActivity a) throws Exception {
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null);
        WebView web = (WebView) a.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView();
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return web;
    }

    private static TextView shown(NewsDetailActivity a, String text) {
        return text(a.findViewById(R.id.content_view), text);
    }

    private static void publish(NewsDetailActivity a, String text) {
        ((TextView) a.findViewById(R.id.et_comment)).setText(text);
        a.findViewById(R.id.tv_publish).performClick();
    }

    @Test
    public void gridTapShowsArticleThenPraiseAndLastCommentPage() throws Exception {
        RecyclerView grid = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        ActivityController<NewsDetailActivity> detail = detail();
        NewsDetailActivity a = detail.get();
        File page = new File(shadowOf(web(a)).getLastLoadedUrl().substring(7));
        assertTrue(new String(Files.readAllBytes(page.toPath()), "UTF-8").contains("<h1>黄河铁桥晨跑</h1>"));
        await(() -> shown(a, "紫金花海") != null);
        TextView praise = a.findViewById(R.id.tv_praise);
        praise.performClick();
        // The praise count goes from 5 to 6, both in the detail and in the grid row behind it.
        await(() -> "已赞 6".contentEquals(praise.getText()));
        await(() -> text(grid, "6赞") != null);
        publish(a, "好看");
        await(() -> shown(a, "好看") != null && shown(a, "陇上行者") != null);
        assertEquals("评论成功", getTextOfLatestToast());
        // Reads mRefreshLayout and then its loadMoreEnabled, two reflective reads, to show the
        // comment list is on its last page.
        assertEquals(false, field(field(a, "mRefreshLayout"), "loadMoreEnabled"));
        detail.destroy();
        // Destroying the activity deletes the HTML file it wrote.
        assertFalse(page.exists());
    }

    @Test
    public void unknownIdShowsErrorAndTapRetries() throws Exception {
        NewsDetailActivity a = open("none").get();
        View empty = a.findViewById(R.id.fl_empty);
        await(() -> text(empty, "加载失败，点击重试") != null);
        // Touches the window one pixel inside the publish button's corner. The error view becomes
        // pressed, which shows it lies over the publish bar.
        int[] at = new int[2];
        a.findViewById(R.id.tv_publish).getLocationInWindow(at);
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        assertTrue(empty.isPressed());
        empty.performClick();
        assertNotNull(text(empty, "加载中…"));
        await(() -> text(empty, "加载失败，点击重试") != null);
    }

    @Test
    public void commentNeedsTextPhoneAndLoginAndIsHiddenOnShieldedNewIntent() throws Exception {
        ActivityController<NewsDetailActivity> detail = open("a1");
        NewsDetailActivity a = detail.get();
        Object first = web(a);
        View reporter = ((RecyclerView) a.findViewById(R.id.rv_reward_list)).getChildAt(0);
        // The reporter row takes less than half its parent's width.
        assertTrue(reporter.getWidth() < ((View) reporter.getParent()).getWidth() / 2);
        publish(a, "");
        assertEquals("评论内容不能为空", getTextOfLatestToast());
        // A user without a phone is sent to phone binding. Later, a null user is sent to phone
        // login.
        login("{id:'u1'}");
        publish(a, "好");
        started(BindOrModifyPhoneActivity.class);
        login("null");
        publish(a, "好");
        started(LoginByPhoneActivity.class);
        View comments = a.findViewById(R.id.rl_comment_layout);
        await(comments::isShown);
        // A new intent for a2 must replace the web fragment's view. For that article the comment
        // layout ends up hidden.
        detail.newIntent(new Intent().putExtra("contentId", "a2"));
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getView() != first);
        web(a);
        assertFalse(comments.isShown());
    }
}
