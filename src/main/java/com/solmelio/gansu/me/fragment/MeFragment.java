/*
 * Drives the "me" page: a header that toggles between login icons and the signed-in user's
 * profile, theme-driven colors, and click routing to the account screens. Startup runs
 * onCreateView, which binds views, then initData, then applyThemeStyle, then updateLoginState.
 * Third-party login is a chain: startThirdLogin opens SDK authorization, authListener.onComplete
 * sends the profile to the presenter, handleThirdLoginResult asks for the full user, and
 * handleUserInfo stores it and redraws. UserHelper holds the current user and AppConfig holds the
 * theme and feature flags; both are read again on each refresh instead of being cached here.
 */
package com.solmelio.gansu.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.utils.ColorUtils;
import com.solmelio.gansu.common.utils.AppInstallUtils;
import com.solmelio.gansu.common.utils.DensityUtils;
import com.solmelio.gansu.common.utils.ToastUtils;
import com.solmelio.gansu.common.utils.ImageLoader;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.ActivityRouter;
import com.solmelio.gansu.dao.manager.AppConfig;
import com.solmelio.gansu.dao.manager.UserHelper;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.config.PersonalFont;
import com.solmelio.gansu.dao.model.response.config.TopNavFont;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.LoginPresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.activity.BindOrModifyPhoneActivity;
import com.solmelio.gansu.me.activity.BurstListActivity;
import com.solmelio.gansu.me.activity.HistoryActivity;
import com.solmelio.gansu.me.activity.InviteCodeActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;
import com.solmelio.gansu.me.activity.ModifyInfoActivity;
import com.solmelio.gansu.me.activity.MyCollectActivity;
import com.solmelio.gansu.me.activity.MyCommentActivity;
import com.solmelio.gansu.me.activity.MyEntryActivity;
import com.solmelio.gansu.me.activity.PromotionActivity;
import com.solmelio.gansu.me.activity.SettingActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with ARouter under this path. It can be built by path or through newInstance, and in
 * both cases the back button depends on the injected flag.
 */
@Route(path = "/me/meFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {

    /**
     * Filled by ARouter.inject in initData. It stays false when no such extra is present, for
     * example after newInstance. When true, the back arrow is shown.
     */
    @Autowired(name = "FROM_ACTIVITY")
    boolean fromActivity;

    //修改信息
    @BindView(R2.id.rl_my_info)
    ConstraintLayout rlMyInfo;
    @BindView(R2.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    /**
     * Shows the user level. It is filled and shown only by handlePersonalIntegral.
     */
    @BindView(R2.id.tv_use_integral_level)
    TextView tv_use_integral_level;
    @BindView(R2.id.tv_use_integral)
    TextView tv_use_integral;
    @BindView(R2.id.iv_modify_info)
    ImageView ivPersonal;

    //登录
    @BindView(R2.id.ll_login_mode)
    LinearLayout llLoginMode;
    @BindView(R2.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R2.id.iv_login_qq)
    ImageView ivLoginQq;
    @BindView(R2.id.iv_login_weibo)
    ImageView ivLoginWeibo;
    @BindView(R2.id.iv_login_wechat)
    ImageView ivLoginWechat;
    @BindView(R2.id.my_code)
    RelativeLayout myCode;
    /**
     * Its text also acts as state: the my_code click checks whether it is empty to decide whether
     * to open the invite-code screen.
     */
    @BindView(R2.id.tv_code)
    TextView tvCode;

    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R2.id.ll_comment)
    LinearLayout llComment;
    @BindView(R2.id.ll_subscribe)
    LinearLayout llSubscribe;
    //爆料
    @BindView(R2.id.rl_my_tip_off)
    RelativeLayout rlMyTipOff;
    //我的入驻
    @BindView(R2.id.rl_my_entry)
    RelativeLayout rlMyEntry;
    //我的推广
    @BindView(R2.id.rl_me_spread)
    RelativeLayout rlMeSpread;
    //系统设置
    @BindView(R2.id.system_settings)
    RelativeLayout systemSettings;
    //用户协议服务条款
    @BindView(R2.id.rl_my_agreement)
    RelativeLayout rl_my_agreement;
    @BindView(R2.id.rl_my_terms)
    RelativeLayout rl_my_terms;
    //返回
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    //拍拍
    @BindView(R2.id.rl_me_pai)
    RelativeLayout rlMyPai;

    /**
     * Created in initData unless setPresenter supplied one first. It is kept across view
     * recreation and stopped only in onDestroy.
     */
    private LoginWrapper.Presenter presenter;
    /**
     * Captured in onAttach and used as the context for most navigation calls and for finishing the
     * host.
     */
    private Activity activity;
    /**
     * Reloaded from UserHelper on every updateLoginState, so it always reflects the stored user at
     * the last refresh.
     */
    private UserInfoBean userInfo;
    /**
     * Built from the authorization data in onComplete. In the shown code it is only written.
     */
    private UserInfoBean thirdLoginUserInfo;
    private String agreementUrl;
    private String termsUrl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    //服务协议和隐私政策
    @BindView(R2.id.tv_privacy_agreement)
    TextView mTvPrivacy;
    @BindView(R2.id.tv_user_terms)
    TextView mTvTerms;
    @BindView(R2.id.ll_terms_privacy)
    LinearLayout mLlTermsPrivacy;
    @BindView(R2.id.tv_login_agree)
    TextView mTvLoginAgree;
    @BindView(R2.id.tv_and)
    TextView mTvAnd;

    /**
     * Receives the social SDK callbacks started by startThirdLogin. Only onComplete continues the
     * login; the error and cancel paths just show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null context means the fragment is no longer attached, so the login is dropped
            // before any device token or presenter call is made.
            if (getContext() == null) {
                return;
            }
            Log.d(TAG, "成功了");
            // Keys missing from the returned map give null, and those nulls are passed on into
            // both beans unchanged.
            String uid = data.get("uid");
            String name = data.get("name");
            String gender = data.get("gender");
            String iconUrl = data.get("iconurl");

            // Maps the platform to the server's type code: WEIXIN gives "wx", QQ gives "qq", SINA
            // gives "wb", and any other platform gives an empty string.
            String type = platform == SHARE_MEDIA.WEIXIN ? "wx" : (platform == SHARE_MEDIA.QQ ? "qq" : (platform == SHARE_MEDIA.SINA ? "wb" : ""));
            // "男" gives 1 and "女" gives 2. Any other value, including null, gives 0.
            int sex = "男".equals(gender) ? 1 : ("女".equals(gender) ? 2 : 0);

            thirdLoginUserInfo = new UserInfoBean();
            thirdLoginUserInfo.setSex(sex);
            thirdLoginUserInfo.setUsername(name);
            thirdLoginUserInfo.setHeadimg(iconUrl);

            ThirdLoginParams thirdLoginParams = new ThirdLoginParams();
            thirdLoginParams.setHeadimg(iconUrl);
            // The int is sent as text; for example, a sex of 2 becomes "2".
            thirdLoginParams.setSex(sex + "");
            thirdLoginParams.setUsername(name);
            thirdLoginParams.setOpenid(uid);
            thirdLoginParams.setType(type);
            // Sends the push SDK client id for this device, so the server can link pushes to the
            // account it logs in.
            thirdLoginParams.setDeviceToken(PushManager.getInstance().getClientid(getContext()));
            // The answer comes back in handleThirdLoginResult.
            presenter.loginByThirdParty(thirdLoginParams);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Appending an empty string turns a null message into the text "null", because Log
            // rejects a null message.
            Log.d(TAG, t.getMessage() + "");
            ToastUtils.show("授权登录失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization only shows this toast, and the login state is left as it
            // was.
            ToastUtils.show("取消了");
        }
    };

    /**
     * Sends an empty parameter object. The result arrives in handlePersonalIntegral, and errors
     * from this request are kept silent by handleError.
     */
    private void loadPersonalIntegral() {
        presenter.getPersonalIntegral(new PersonalIntegralParams());
    }

    /**
     * Recomputes the whole header from the user stored in UserHelper. It runs when the view is
     * created, after login, after profile edits (ModifyUserInfoEvent) and after handleUserInfo. A
     * user counts as logged in only with a non-empty id.
     */
    private void updateLoginState() {
        userInfo = UserHelper.getInstance().getUserInfo();
        // A stored user with an empty id is treated the same as having no user.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
            //显示用户协议和隐私政策
            mLlTermsPrivacy.setVisibility(View.VISIBLE);
            //未登录
            llLoginMode.setVisibility(View.VISIBLE);
            rlMyInfo.setVisibility(View.GONE);
            // Clears any invite code left over from the previous user.
            tvCode.setText(null);
        } else {
            mLlTermsPrivacy.setVisibility(View.GONE);

            // The profile-page icon is shown only when the user has a media id, which the
            // iv_modify_info click then opens.
            if (TextUtils.isEmpty(userInfo.getMediaId())) {
                ivPersonal.setVisibility(View.GONE);
            } else {
                ivPersonal.setVisibility(View.VISIBLE);
            }
            //登录
            llLoginMode.setVisibility(View.GONE);
            rlMyInfo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(userInfo.getHeadimg())) {
                // Cancels any Glide load still pending for this view, so an older avatar request
                // cannot replace the default icon after it is set.
                Glide.with(getContext()).clear(ivUserLogo);
                ivUserLogo.setImageResource(R.mipmap.icon_head);
            } else {
                // The default head icon is used both as the placeholder and as the error image.
                ImageLoader.load(3, getContext(), ivUserLogo, userInfo.getHeadimg(), R.mipmap.icon_head, R.mipmap.icon_head);
            }
            tvUsername.setText(userInfo.getUsername());
            tvCode.setText(userInfo.getInviteCode());
            // 更新登录状态的时候再刷新积分数据
            loadPersonalIntegral();
        }
        /**
         * 拍拍入口是否开启：1开启
         * */
        if (AppConfig.getInstance().getOpenPaiPai() == 1 && UserHelper.getInstance().hasPaiPaiAccess()) {
            rlMyPai.setVisibility(View.VISIBLE);
        } else {
            rlMyPai.setVisibility(View.GONE);
        }
    }

    /**
     * Applies AppConfig's theme to the header, the points labels, the icons and the login buttons.
     * It runs once per view creation, before updateLoginState.
     */
    private void applyThemeStyle() {
        //顶部栏
        TopNavFont topNav = AppConfig.getInstance().getAppTheme().getStyle().getTopNav();
        String bgColor = topNav.getNavBgColor();
        String bgColorTarget = topNav.getNavBgColorTarget();
        // Type 1 is a solid color, 2 is a top-to-bottom gradient and 3 is a left-to-right
        // gradient. Any other value leaves the layout's own background.
        if (topNav.getNavBgColorType() == 1) {
            llTop.setBackgroundColor(ColorUtils.parseColor(bgColor));
        } else if (topNav.getNavBgColorType() == 2) {
            llTop.setBackground(ColorUtils.createGradient(GradientDrawable.Orientation.TOP_BOTTOM, bgColor, bgColorTarget));
        } else if (topNav.getNavBgColorType() == 3) {
            llTop.setBackground(ColorUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT, bgColor, bgColorTarget));
        }

        //积分
        PersonalFont personal = AppConfig.getInstance().getAppTheme().getStyle().getPersonal();
        ((GradientDrawable) tv_use_integral_level.getBackground().mutate()).setStroke(DensityUtils.dp2px(1), ColorUtils.parseColor(personal.getLevelBorder()));
        tv_use_integral_level.setTextColor(ColorUtils.parseColor(personal.getLevelFont()));
        tv_use_integral.setTextColor(ColorUtils.parseColor(personal.getIntegralFont()));
        // Only theme types 3 and 4 add the gray right arrow beside the points text, with 8dp
        // padding.
        if (3 == AppConfig.getInstance().getThemeType() || 4 == AppConfig.getInstance().getThemeType()) {
            tv_use_integral.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_right_gray_row), null);
            tv_use_integral.setCompoundDrawablePadding(DensityUtils.dp2px(8));
        }

        //昵称
        tvUsername.setTextColor(ColorUtils.parseColor(personal.getNickFont()));

        // mutate must come before the tint below, so the tint stays on this back icon and does not
        // reach other users of the same drawable.
        Drawable drawable = ivBack.getDrawable();
        drawable.mutate();
        // Theme 1 uses the blue profile icon, theme 2 the red one, and every other theme the
        // generic one.
        if(AppConfig.getInstance().getThemeType()==1){
            ivPersonal.setImageResource(R.mipmap.ic_personal_blue);
        }else if (AppConfig.getInstance().getThemeType()==2){
            ivPersonal.setImageResource(R.mipmap.ic_personal_red);
        }else {
            ivPersonal.setImageResource(R.mipmap.ic_personal_other);
        }
        // The back arrow is tinted black on a light theme color and white on a dark one, to keep
        // contrast.
        if (ColorUtils.isLightColor(ColorUtils.parseColor(AppConfig.getInstance().getThemeColor()))) {
            DrawableCompat.setTint(drawable, ColorUtils.parseColor("#000000"));
        } else {
            DrawableCompat.setTint(drawable, ColorUtils.parseColor("#ffffff"));
        }
        //底部工具箱样式
        List<FootListBean> footList = AppConfig.getInstance().getAppTheme().getFootList();
        // The loop stops at the first non-null footer entry whose tool type name matches the
        // wemedia constant. valueOf needs an exact match with an enum constant name.
        boolean isSubscribeToggle = false;
        for (FootListBean footListBean : footList) {
            if (footListBean != null) {
                AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(footListBean.getToolType());
                if (toolType == AppTheme.ToolType.wemedia) {
                    isSubscribeToggle = true;
                    break;
                }
            }
        }

        // INVISIBLE, unlike GONE, keeps the subscribe cell's space, so the other cells in the row
        // do not move.
        llSubscribe.setVisibility(isSubscribeToggle ? View.VISIBLE : View.INVISIBLE);

        //登录方式
        TypedArray array;
        // The login icon set is chosen by nav background brightness: dark icons are picked when
        // the background is light. The array is read by child index, so its order must match the
        // children of ll_login_mode. A missing entry falls back to 0.
        if (!ColorUtils.isLightColor(ColorUtils.parseColor(bgColor))) {
            array = getResources().obtainTypedArray(R.array.me_array_login_mipmap_dark);
        } else {
            array = getResources().obtainTypedArray(R.array.me_array_login_mipmap_light);
        }
        for (int i = 0; i < llLoginMode.getChildCount(); i++) {
            ((ImageView) llLoginMode.getChildAt(i)).setImageResource(array.getResourceId(i, 0));
        }
        // Frees the TypedArray. It must come after every getResourceId call in the loop above.
        array.recycle();

        //服务协议和隐私政策
        mTvTerms.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        // All four agreement texts use 15 dip. Dip, unlike sp, does not follow the user's
        // font-size setting.
        mTvLoginAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvAnd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
    }

    /**
     * Uses the plain constructor with no arguments, so fromActivity keeps its default unless
     * ARouter injection supplies it.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Compares class names, so failures from the points request are silent and every other logic's
     * failure message is shown as a toast.
     */
    @Override
    public <T extends HttpLogic> void handleError(Class<T> logic, int resultCode, String result) {
        if (!logic.getName().equals(PersonalIntegralLogic.class.getName())) {
            ToastUtils.show(result);
        }
    }

    @Override
    public void handleLoginResult(LoginResult loginResult) {


    }

    /**
     * For example, grade 3 with 120 points shows "Lv.3" and "积分：120". A null response hides both
     * labels.
     */
    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
        if (result != null) {
            tv_use_integral_level.setText("Lv." + result.getGrade());
            tv_use_integral.setText("积分：" + result.getIntegral());
            tv_use_integral.setVisibility(View.VISIBLE);
            tv_use_integral_level.setVisibility(View.VISIBLE);
        } else {
            tv_use_integral.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the values in AppConfig and redraws nothing. The agreement clicks read AppConfig
     * each time, and the entry visibility waits for the next updateLoginState.
     */
    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
        AppConfig.getInstance().setPrivacyStatementUrl(result.getPrivacyStatementUrl());
        AppConfig.getInstance().setAgreementUrl(result.getAgreementUrl());
        AppConfig.getInstance().setOpenPaiPai(result.getIsOpenPaiPai());
    }

    /**
     * The third-party login response holds only the user id, so a second request fetches the full
     * profile. When _success is false, this method does nothing.
     */
    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        if (result._success) {
            loadUserInfo(result.getUser().getId());
        }
    }

    /**
     * The user must be saved first, because updateLoginState reads the user back from UserHelper.
     * The event is posted last, once this screen is already up to date.
     */
    @Override
    public void handleUserInfo(UserInfoBean result) {
        UserHelper.getInstance().saveUserInfo(result);
        updateLoginState();
        // 通知其他界面刷新UI
        EventBus.getDefault().post(new LoginSuccessEvent(result.getId()));
    }

    /**
     * Returning false leaves back handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * The host must be an Activity, since the cast fails on any other context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after bind, because initData sets the visibility of the bound back button.
        initData();

        // The check avoids registering twice, which EventBus refuses with an exception. unregister
        // happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The theme is applied before the login state so the header already has its colors when it
        // is first shown.
        applyThemeStyle();
        updateLoginState();
        return view;
    }

    /**
     * Without a thread mode, EventBus calls this on the thread that posted the event, and the
     * method changes views.
     */
    @Subscribe
    public void onModifyUserInfo(ModifyUserInfoEvent modifyUserInfoEvent) {
        updateLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter lives beyond each view and is stopped only when the fragment itself is
            // destroyed.
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings and the EventBus registration here pairs with onCreateView, so
        // each newly created view binds and registers once.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The annotation takes R2 ids, which are constants, while the body compares against R ids with
     * an if chain, because R fields in a library module are not compile-time constants and cannot
     * appear in a switch.
     */
    @SuppressLint("InvalidR2Usage")
    @OnClick({R2.id.iv_login_phone, R2.id.iv_login_wechat, R2.id.iv_login_qq, R2.id.iv_login_weibo, R2.id.iv_user_logo
            , R2.id.ll_collect, R2.id.ll_comment, R2.id.ll_subscribe,
            R2.id.rl_my_tip_off, R2.id.rl_my_entry, R2.id.rl_me_spread
            , R2.id.my_code, R2.id.system_settings, R2.id.rl_my_agreement, R2.id.iv_modify_info
            , R2.id.iv_back, R2.id.rl_me_pai, R2.id.rl_my_pri_msg, R2.id.rl_my_answer, R2.id.rl_my_terms
            , R2.id.tv_use_integral, R2.id.rl_read_history
            , R2.id.system_security_center, R2.id.tv_privacy_agreement, R2.id.tv_user_terms})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_login_phone) {
            ActivityRouter.startPhoneLogin(activity);
        } else if (id == R.id.iv_login_wechat) {
            // Authorization starts only when the app with that package name is installed.
            // Otherwise a hint toast is shown.
            if (AppInstallUtils.isInstalled(activity, "com.tencent.mm")) {
                startThirdLogin(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.show(R.string.check_we_chat);
            }
        } else if (id == R.id.iv_login_qq) {
            if (AppInstallUtils.isInstalled(activity, "com.tencent.mobileqq")) {
                startThirdLogin(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.show(R.string.check_qq);
            }
        } else if (id == R.id.iv_login_weibo) {
            // This platform starts authorization with no install check.
            startThirdLogin(SHARE_MEDIA.SINA);
        } else if (id == R.id.iv_user_logo) {
            ModifyInfoActivity.startAction(getContext());
        } else if (id == R.id.ll_collect) {
            MyCollectActivity.startAction(activity);
        } else if (id == R.id.ll_comment) {
            if (UserHelper.getInstance().isLogin()) {
                // Signed-in users see the collection screen in its alternate mode when either
                // PaiPai condition holds, and the plain comment list otherwise.
                if (AppConfig.getInstance().getOpenPaiPai() == 1 || UserHelper.getInstance().hasPaiPaiAccess()) {
                    MyCollectActivity.startAction(activity, true);
                } else {
                    MyCommentActivity.startAction(activity);
                }
            } else {
                LoginByPhoneActivity.startAction(activity);
            }
        } else if (id == R.id.ll_subscribe) {
            ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation();
        } else if (id == R.id.rl_my_entry) {
            // This entry, the tip-off list and promotion all follow the same gate: signed-out
            // users go to phone login, and signed-in users without a bound phone go to phone
            // binding first.
            if (UserHelper.getInstance().isLogin()) {
                if (TextUtils.isEmpty(UserHelper.getInstance().getUserInfo().getPhone())) {
                    BindOrModifyPhoneActivity.startAction(activity, false);
                } else {
                    MyEntryActivity.startAction(activity);
                }
            } else {
                LoginByPhoneActivity.startAction(activity);
            }
        } else if (id == R.id.rl_my_tip_off) {
            if (UserHelper.getInstance().isLogin()) {
                if (TextUtils.isEmpty(UserHelper.getInstance().getUserInfo().getPhone())) {
                    BindOrModifyPhoneActivity.startAction(activity, false);
                } else {
                    BurstListActivity.startAction(activity);
                }
            } else {
                LoginByPhoneActivity.startAction(activity);
            }
        } else if (id == R.id.rl_me_spread) {
            if (UserHelper.getInstance().isLogin()) {
                if (TextUtils.isEmpty(UserHelper.getInstance().getUserInfo().getPhone())) {
                    BindOrModifyPhoneActivity.startAction(activity, false);
                } else {
                    PromotionActivity.startAction(activity);
                }
            } else {
                LoginByPhoneActivity.startAction(activity);
            }
        } else if (id == R.id.my_code) {
            if (UserHelper.getInstance().isLogin()) {
                // The invite-code screen opens only when no code is shown; with a code present,
                // the click does nothing.
                if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
                    InviteCodeActivity.startAction(activity);
                }
            } else {
                LoginByPhoneActivity.startAction(activity);
            }
        } else if (id == R.id.system_settings) {
            SettingActivity.startAction(getActivity());
        } else if (id == R.id.rl_my_agreement || R.id.tv_privacy_agreement == id) {
            // Opens the web route with page type 8, an empty title and the privacy URL read from
            // AppConfig at click time.
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(8, "", AppConfig.getInstance().getPrivacyAgreementUrl()))
                    .withTransition(R.anim.activity_open_right, R.anim.activity_un_anim)
                    .navigation(getActivity());
        } else if (id == R.id.rl_my_terms || R.id.tv_user_terms == id) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(8, "", AppConfig.getInstance().getUserTermsUrl()))
                    .withTransition(R.anim.activity_open_right, R.anim.activity_un_anim)
                    .navigation(getActivity());

        } else if (id == R.id.iv_back) {
            // Finishes the host; the arrow is visible only when fromActivity is true.
            activity.finish();
        } else if (id == R.id.rl_me_pai) {
            ActivityRouter.navigate("/subscribe/MyPaiListActivity", activity);
        } else if (id == R.id.iv_modify_info) {
            // Uses the media id from UserHelper, the same value that controls whether this icon is
            // shown.
            ActivityRouter.startPersonalPage(UserHelper.getInstance().getMediaId(), "1");
        } else if (R.id.rl_my_answer == id) {
            // 我的问答
            ActivityRouter.navigate("/me/AnswerActivity", activity);
        } else if (R.id.rl_my_pri_msg == id) {
            ActivityRouter.navigate("/me/LeaveMessageActivity", activity);
        } else if (R.id.tv_use_integral == id) {
            // Opening the points detail does not check login here.
            ARouter.getInstance().build("/me/activity/IntegralDetailActivity").navigation();
        } else if (R.id.rl_read_history == id) {
            //阅读足迹
            HistoryActivity.startAction(getContext());
        } else if (id == R.id.system_security_center) {
            // Unlike the agreement pages, the security center passes page type 10 with a
            // string-resource title.
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(10,
                            getResources().getString(R.string.security_center),
                            AppConfig.getInstance().getSecurityCenterUrl()))
                    .withTransition(R.anim.activity_open_right, R.anim.activity_un_anim)
                    .navigation(getActivity());
        }
    }

    private void initData() {
        // Injection must run first, so the fromActivity check below sees the injected value.
        ARouter.getInstance().inject(this);
        // Keeps an existing presenter, so recreating the view does not replace the one set by
        // setPresenter or an earlier initData.
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        if (fromActivity) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        agreementUrl = AppConfig.getInstance().getPrivacyAgreementUrl();
        termsUrl = AppConfig.getInstance().getUserTermsUrl();

        // Site info is fetched only when the privacy agreement URL is empty; the terms URL is not
        // checked.
        if (TextUtils.isEmpty(agreementUrl)) {
            presenter.requestSiteInfo();
        }
    }


    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    private void startThirdLogin(SHARE_MEDIA media) {
        UMShareConfig shareConfig = new UMShareConfig();
        // Asks the SDK to authorize when fetching user info. The result then arrives through
        // authListener.
        shareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(shareConfig);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), media, authListener);
    }

    /**
     * Sends the id as the userId parameter; the full profile comes back in handleUserInfo.
     */
    private void loadUserInfo(String id) {
        UserInfoParams params = new UserInfoParams();
        params.userId = id;
        presenter.getUserInfoDetail(params);
    }
}
