/*
 * Hosts the main screen: a row of equal-width tabs whose clicks each build a fresh page and swap
 * it into one container, plus a search row shown only on the video tab. On create it first opens
 * the guide when this version's first-install flag is unset, then adds the tabs and selects the
 * first.
 */
package com.solmelio.gansu.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.solmelio.gansu.common.utils.AppVersionUtils;
import com.solmelio.gansu.common.utils.SharedPrefUtils;
import com.solmelio.gansu.dao.manager.AppConfig;
import com.solmelio.gansu.main.fragment.VerticalShortVideoFragment;
import com.solmelio.gansu.main.guide.GuideActivity;
import com.solmelio.gansu.news.live.LiveOnlineFragment;

import java.util.concurrent.Callable;

/**
 * 启动页：本版本首次启动先进入引导页；主界面为一行标签，每个标签一个页面
 */
public class MainActivity extends AppCompatActivity {
    private LinearLayout tabRow;
    private View searchRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabRow = findViewById(R.id.tab_row);
        searchRow = findViewById(R.id.search_row);
        EditText searchBox = findViewById(R.id.search_box);
        // Searching replaces the current page with a video list for the typed text, without
        // changing the selected tab.
        findViewById(R.id.search_button).setOnClickListener(v -> show(videoList(searchBox.getText().toString())));
        // The flag key includes the version name, so each new version shows the guide again until
        // that key is set.
        if (!SharedPrefUtils.getBoolean(this, "FIRST_INSTALL" + AppVersionUtils.getVersionName(this))) {
            GuideActivity.startAction(this);
        }
        AppConfig config = AppConfig.getInstance();
        addTab("短视频", () -> VerticalShortVideoFragment.newInstance(config.getShortVideoAlias(),
                config.getShortVideoChannelId(), config.getShortVideoJsonPath()));
        // Runs after the click handler hides the search row, so the row ends up visible on this
        // tab only; the box is cleared each time the tab is entered.
        addTab("视频", () -> {
            searchRow.setVisibility(View.VISIBLE);
            searchBox.setText("");
            return videoList("");
        });
        addTab("直播", () -> LiveOnlineFragment.newInstance(config.getLive()));
        addTab("我的", () -> (Fragment) ARouter.getInstance().build("/me/meFragment").navigation());
        // Clicking the first tab selects it and shows its page, so the screen opens on short
        // video.
        tabRow.getChildAt(0).performClick();
    }

    private Fragment videoList(String searchKey) {
        return (Fragment) ARouter.getInstance().build("/news/videoFragment").withString("searchKey", searchKey).navigation();
    }

    private void show(Fragment page) {
        // commitNow applies the replace at once instead of queuing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, page).commitNow();
    }

    /**
     * 添加一个标签，点击时显示 page 创建的页面
     */
    void addTab(String title, Callable<Fragment> page) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
        tab.setOnClickListener(v -> {
            for (int i = 0; i < tabRow.getChildCount(); i++) {
                tabRow.getChildAt(i).setSelected(tabRow.getChildAt(i) == v);
            }
            searchRow.setVisibility(View.GONE);
            try {
                show(page.call());
            } catch (Exception e) {
                // Any failure building the page is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
        // Width 0 with weight 1 shares the row equally: four tabs get a quarter each.
        tabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
}
