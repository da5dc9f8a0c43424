/*
 * Exercises the "我的" tab of MainActivity against the local server. Each test saves an empty user,
 * restarts the activity on that tab and stops the server afterwards. The tests cover Weibo sign-in
 * and how it lasts across restarts, the WeChat toast, the login and phone-binding gate on three
 * entries, the privacy link, and how the login icons follow the nav colour. Private state such as
 * the UserHelper singleton and a theme field is changed by reflection through set().
 */
package com.solmelio.gansu.me;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solmelio.gansu.TestSupport;
import com.solmelio.gansu.dao.manager.AppConfig;
import com.solmelio.gansu.dao.manager.UserHelper;
import com.solmelio.gansu.dao.model.response.config.TopNavFont;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.main.MainActivity;
import com.solmelio.gansu.main.web.WebActivity;
import com.solmelio.gansu.me.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.solmelio.gansu.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        // An empty user counts as signed out, so every test starts without a login.
        setUser("{}");
        start();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private void start() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        TestSupport.clickTab(activity, "我的");
        // Clears the intents started while the tab was shown, so click() sees only the activity
        // its own tap started.
        shadowOf(activity).clearNextStartedActivities();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next started intent, or null when the tap started nothing.
     */
    private Intent click(int id) throws Exception {
        TestSupport.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes a declared field by reflection. Pass null as o to write a static field.
     */
    private static void set(Class<?> c, Object o, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    private static void setUser(String json) {
        UserHelper.getInstance().saveUserInfo(new Gson().fromJson(json, UserInfoBean.class));
    }

    @Test
    public void weiboSignInShowsProfileAndNextStartIsStillLoggedIn() throws Exception {
        assertEquals(View.GONE, activity.findViewById(R.id.rl_my_info).getVisibility());
        // The returned intent is ignored. The test waits for the profile that the server's user
        // answer fills in.
        click(R.id.iv_login_weibo);
        await(() -> "积分：120".equals(text(R.id.tv_use_integral)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login_mode).getVisibility());
        assertEquals("陇上行者", text(R.id.tv_username));
        assertEquals("GS2020", text(R.id.tv_code));
        assertEquals("Lv.3", text(R.id.tv_use_integral_level));

        set(UserHelper.class, null, "instance", null);
        // With the UserHelper singleton cleared by reflection just above, this fresh start must
        // load the user from storage. That shows the sign-in survives a restart.
        start();
        assertEquals("陇上行者", text(R.id.tv_username));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_my_info).getVisibility());
    }

    @Test
    public void weChatWithoutItsAppToastsAndDoesNotSignIn() throws Exception {
        click(R.id.iv_login_wechat);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(UserHelper.getInstance().isLogin());
    }

    @Test
    public void entryTipOffAndPromotionGoToLoginThenPhoneBindingThenTheirScreen() throws Exception {
        int[] ids = {R.id.rl_my_entry, R.id.rl_my_tip_off, R.id.rl_me_spread};
        Class<?>[] screens = {MyEntryActivity.class, BurstListActivity.class, PromotionActivity.class};
        // For each entry: an empty user goes to phone login, a user with an id but no phone goes
        // to phone binding, and a user with both reaches the entry's own screen.
        for (int i = 0; i < ids.length; i++) {
            setUser("{}");
            assertEquals(LoginByPhoneActivity.class.getName(), click(ids[i]).getComponent().getClassName());
            setUser("{id: 'u1'}");
            assertEquals(BindOrModifyPhoneActivity.class.getName(), click(ids[i]).getComponent().getClassName());
            setUser("{id: 'u1', phone: '13800000000'}");
            assertEquals(screens[i].getName(), click(ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void agreementTapOpensTheFetchedUrl() throws Exception {
        // The privacy URL arrives through a config request, so the test waits for it before
        // tapping.
        await(() -> AppConfig.getInstance().getPrivacyAgreementUrl() != null);
        Intent intent = click(R.id.tv_privacy_agreement);
        // Starts WebActivity from the tap's intent and takes the first child of its content as the
        // WebView.
        ViewGroup content = Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals("https://www.gansu.example/privacy", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    private int phoneIcon() {
        // Gives the resource id that the phone icon's drawable was created from, as tracked by the
        // shadow drawable.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_login_phone)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lightNavPicksDarkLoginIconsAndDarkNavLightOnes() throws Exception {
        // The default nav colour gives the light phone icon. Setting navBgColor to white and
        // showing the tab again must switch to the dark icon.
        assertEquals(R.mipmap.ic_login_phone_light, phoneIcon());
        TopNavFont nav = AppConfig.getInstance().getAppTheme().getStyle().getTopNav();
        set(TopNavFont.class, nav, "navBgColor", "#FFFFFF");
        // The theme object comes from AppConfig's getInstance, so the finally puts back the
        // default colour that later tests expect.
        try {
            TestSupport.clickTab(activity, "我的");
            assertEquals(R.mipmap.ic_login_phone_dark, phoneIcon());
        } finally {
            set(TopNavFont.class, nav, "navBgColor", "#1E88E5");
        }
    }
}
