/*
 * Shows guide images full screen in a ViewPager and stores a flag saying the guide has been shown
 * for the current app version name.
 */
package com.solmelio.gansu.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;

import com.solmelio.gansu.common.utils.MetaDataUtils;
import com.solmelio.gansu.common.utils.SharedPrefUtils;
import com.solmelio.gansu.common.utils.AppVersionUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.GuidePagerAdapter;

/**
 * 功能描述：引导页面
 */

public class GuideActivity extends BaseActivity {
    @BindView(R2.id.view_pager)
    ViewPager view_pager;

    private int[] guideImages = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
    /**
     * This field refers to the same array as guideImages, so both branches in initData get the
     * same three images.
     */
    private int[] miGuideImages = guideImages;
    GuidePagerAdapter pagerAdapter;

    /**
     * True only when Build.MANUFACTURER equals "xiaomi", ignoring case.
     */
    public static boolean isMIUI() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
        // Uses a fade in both directions instead of the default activity transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected String getPageName() {
        return "引导页";
    }

    @Override
    protected void initData() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The channel meta-data value picks the image set; only "MI" selects miGuideImages.
        if (TextUtils.equals(MetaDataUtils.getMetaData("MANA_CHANNEL"), "MI")) {
            pagerAdapter = new GuidePagerAdapter(this, miGuideImages);
        } else {
            pagerAdapter = new GuidePagerAdapter(this, guideImages);
        }
        view_pager.setAdapter(pagerAdapter);
        // The key is "FIRST_INSTALL" followed by the version name, so the flag is stored per
        // version and a new version name starts without it.
        SharedPrefUtils.put(context, "FIRST_INSTALL" + AppVersionUtils.getVersionName(context), true);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Swipe-back is turned off for this screen.
        return false;
    }
}
