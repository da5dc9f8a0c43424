/*
 * Shows one news article by its content id and content type, then fills in reward reporters,
 * related topics, related news and a paged comment list, with bottom-bar actions for praise,
 * collect, comment and share. loadDetail asks the presenter for the detail, and
 * handleNewsDetailResult stores it in articleDetail, which most later steps read.
 * showContentFragment then builds a new NewsDetailFragment, fresh request params and fresh
 * adapters. When onWebViewPageFinished first runs for that fragment, the related lists and
 * comments are loaded. Presenter results return through the handle* callbacks, which update the
 * bottom bar and post EventBus events, and the view time is tracked from getLayoutId to onDestroy.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.utils.FileUtils;
import com.solmelio.gansu.common.utils.ToastUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.ReporterAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ActivityRouter;
import com.solmelio.gansu.core.utils.PageInfoTracker;
import com.solmelio.gansu.core.utils.ShareHelper;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.CommentInputDialog;
import com.solmelio.gansu.dao.manager.AppConfig;
import com.solmelio.gansu.dao.manager.UserHelper;
import com.solmelio.gansu.dao.utils.DeviceUtils;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetRelatedRecomListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.NewsDetailFragment;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

@Route(path = "/news/webDetail")
public class NewsDetailActivity extends BaseActivity<NewsDetailActivityPresenter> implements NewsDetailActivityWrapper.View {
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.fl_empty)
    EmptyLayout emptyLayout;
    @BindView(R.id.lav_lottie)
    LottieAnimationView lottieAnimationView;//点赞动画
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.link_frame_layout)
    FrameLayout linkFrameLayout;

    //底部bar
    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.rv_reward_list)
    RecyclerView mRewardRecycler;
    @BindView(R.id.view_scroll)
    CustomerScrollView scrollView;

    //评论界面
    @BindView(R.id.recycler_view_comment)
    LRecyclerView recyclerViewComment;
    @BindView(R.id.rl_comment_layout)
    LinearLayout rlCommentLayout;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.rl_special_layout)
    RelativeLayout rlSpecialLayout;
    @BindView(R.id.recycler_view_topic)
    LRecyclerView recyclerViewTopic;
    @BindView(R.id.rl_related_layout)
    RelativeLayout rlRelatedLayout;
    @BindView(R.id.recycler_view_related)
    LRecyclerView recyclerViewRelated;
    @BindView(R.id.rl_reward)
    RelativeLayout rlReward;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Filled by ARouter.inject in initData from the route extras; contentId keys the detail,
     * collect, praise, related and comment requests.
     */
    @Autowired(name = "contentId")
    String contentId;
    @Autowired(name = "contentType")
    int contentType;
    private DividerDecoration itemDecoration;

    private NewsItemAdapter topicAdapter;
    private LRecyclerViewAdapter topicWrapper;
    private NewsItemAdapter relatedAdapter;
    private LRecyclerViewAdapter relatedWrapper;
    private CommentAdapter commentAdapter;
    private AddCollectParams addCollectParams;
    private CancelCollectParams cancelCollectParams;
    private NewsAddPraiseParams addPraiseParams;

    private NewsDetailActivityWrapper.Presenter presenter;
    private PageInfoBean pageInfo;
    /**
     * Set in getLayoutId, so the viewing time reported in onDestroy is counted from layout
     * inflation.
     */
    private long startTime;
    /**
     * Local copy of the article's comment count, raised by one on each comment accepted without
     * review and passed to the bottom bar with each comment-state change.
     */
    private int commentCount;
    private ArticleDetailResult articleDetail;
    /**
     * Taken from the detail result; 0 puts the fragment in frame_layout with the refresh layout
     * shown, while any other value uses link_frame_layout and hides the refresh layout.
     */
    private int linkType;
    /**
     * Replaced on every detail result; onDestroy reads its scroll proportion for the page-leave
     * event.
     */
    private NewsDetailFragment newsDetailFragment;
    private ReporterAdapter rewardAdapter;

    @Override
    public void setPresenter(NewsDetailActivityWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Side effect: marks the start of the viewing time.
        startTime = System.currentTimeMillis();
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so that share flows started in handleShare can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Milliseconds turned into seconds, e.g. 12,500 ms since getLayoutId gives 12.5.
        double duration = (System.currentTimeMillis() - startTime) / 1000.00;
        if (newsDetailFragment != null) {
            PageInfoTracker.trackPageLeave(pageInfo, newsDetailFragment.getScrollProp(), duration);
        }

        // Treats the article URL as a local file path and deletes that file when the screen
        // closes.
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail.getUrl())) {
            FileUtils.deleteFile(new File(articleDetail.getUrl()));
        }
        // Hides the keyboard before teardown, then stops the presenter so no callback reaches the
        // destroyed view.
        showSoftInput(false);
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }


    @Override
    protected void initData() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.icon_close_left);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.btn_share);


        //btm bar click
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onPraiseClick(int state) {
                //点赞
                onPraiseClicked(state);

            }

            @Override
            public void onCollectClick(int state) {
                //收藏
                if (state == 0) {//未收藏
                    // State 0 means not collected, so the click adds a collection; any other state
                    // cancels it.
                    presenter.addCollect(addCollectParams);
                    PageInfoTracker.trackCollect(buildPageInfo(articleDetail));
                } else {
                    presenter.cancelCollect(cancelCollectParams);
                }

            }

            @Override
            public void onPublish(String publishText) {
                //发表评论
                sendComment("", publishText);
            }

            @Override
            public void onCommentClick() {
                //滚动到底部/顶部
                toggleCommentScroll();
            }

            @Override
            public void onCommentMoreClick() {
                //进入评论详情想看更多
                ARouter.getInstance().build("/news/CommentDetail").withString("contentId", contentId).withInt("type", contentType).navigation();
            }
        });

        // Injection must come before setContentType and loadDetail, because both read contentType
        // and contentId from the route extras.
        ARouter.getInstance().inject(this);

        initRefresh();
        // Tapping the error or empty layout retries the detail request.
        emptyLayout.setOnLayoutClickListener(view -> loadDetail());
        presenter.setContentType(contentType);
        loadDetail();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the initData call below injects the new content id
        // and reloads the whole page for it.
        setIntent(intent);
        initData();
    }

    /**
     * The left button closes the screen, the right one shares, and tapping the content area hides
     * the keyboard.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.content_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            handleShare();
        } else if (id == R.id.content_view) {
            showSoftInput(false);
        } else if (id == R.id.btn_float) {
            // Opens the recommendation list, passing the content id and the loaded detail as a
            // parcelable.
            ARouter.getInstance().build("/subscribe/webDetailRecommendList").withString("contentId", contentId).withParcelable("result", articleDetail).navigation();
        }
    }

    /**
     * Runs the related-content load at most once per fragment; hasLoadedWebPage is reset in
     * showContentFragment, and nothing loads until a detail result exists.
     */
    public void onWebViewPageFinished() {
        if (!hasLoadedWebPage) {
            hasLoadedWebPage = true;
            if (articleDetail != null) {//刷新之后数据已经加载成功
                loadRelatedContent();
            }
        }
    }

    /**
     * Maps the detail to the tracking bean, or returns null when there is no detail, so callers
     * may pass null to the tracker.
     */
    private PageInfoBean buildPageInfo(ArticleDetailResult detailResult) {
        return detailResult != null ?
                new PageInfoBean(detailResult.getChannelId(), detailResult.getId(), detailResult.getTitle()
                        , detailResult.getUrl(), detailResult.getPublishTime(), null, detailResult.getContentType())
                : null;
    }

    /**
     * With data, attaches the wrapper, divider and layout manager and turns off paging and
     * pull-to-refresh; with null or empty data, hides the section. setData still runs in both
     * cases, so the adapter is always refilled or cleared.
     */
    private void showTopicList(List<NewsItemBean> datas) {
        if (datas != null && datas.size() > 0) {
            rlSpecialLayout.setVisibility(View.VISIBLE);
            recyclerViewTopic.setAdapter(topicWrapper);
            recyclerViewTopic.addItemDecoration(itemDecoration);
            recyclerViewTopic.setNoMore(true);
            recyclerViewTopic.setPullRefreshEnabled(false);
            recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
        } else {
            rlSpecialLayout.setVisibility(View.GONE);
        }
        topicAdapter.setData(true, datas);
    }

    /**
     * Same flow as showTopicList; handleRelatedContent can pass an empty list here, which hides
     * the section and clears the adapter.
     */
    private void showRelatedList(List<NewsItemBean> datas) {
        if (datas != null && datas.size() > 0) {
            rlRelatedLayout.setVisibility(View.VISIBLE);
            recyclerViewRelated.setAdapter(relatedWrapper);
            recyclerViewRelated.addItemDecoration(itemDecoration);
            recyclerViewRelated.setNoMore(true);
            recyclerViewRelated.setPullRefreshEnabled(false);
            recyclerViewRelated.setLayoutManager(new LinearLayoutManager(context));
        } else {
            rlRelatedLayout.setVisibility(View.GONE);
        }
        relatedAdapter.setData(true, datas);
    }

    /**
     * Relies on articleDetail being non-null. It keeps the detail, the bottom bar and other
     * screens in step by posting a StateEvent with the new count and state.
     */
    private void updatePraiseState(int isPraise, int praiseCount) {
        articleDetail.setIsPraise(isPraise);
        articleDetail.setPraiseCount(praiseCount);
        mBottomBar.setPraise(praiseCount, isPraise);
        StateEvent event = new StateEvent();
        event.setPraiseCount(praiseCount);
        event.setId(articleDetail.getId());
        event.setPraiseState(isPraise);
        EventBus.getDefault().post(event);
    }

    /**
     * Reset to false for each new fragment, so the related lists and comments load again after a
     * reload.
     */
    private boolean hasLoadedWebPage = false;

    /**
     * 加载相关接口
     */
    private void loadRelatedContent() {
        // Topics are shown only when the detail carries them, and nothing else is requested for
        // them.
        if (articleDetail.getRelateTopic() != null && !articleDetail.getRelateTopic().isEmpty()) {
            showTopicList(articleDetail.getRelateTopic());
        }
        if (articleDetail.getRelateNews() != null && !articleDetail.getRelateNews().isEmpty()) {
            showRelatedList(articleDetail.getRelateNews());
        } else {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setAppId(AppConfig.getInstance().getAppId());
            params.setPlatformId("YOUR_PLATFORM_ID");
            params.setDevId(DeviceUtils.getDeviceId());
            params.setItemNumber(5);
            params.setUserId(UserHelper.getInstance().getUserId());
            params.setContentId(contentId);
            presenter.requestRelatedContent(params);
        }
        // Comments load after the related sections are set up, on both branches.
        loadComments();
    }

    /**
     * Does nothing until a detail has loaded. The last share argument is true only for linkType 0
     * articles.
     */
    public void handleShare() {
        if (articleDetail != null) {
            ShareInfo info = new ShareInfo(articleDetail.getUrl(), articleDetail.getTitle(), articleDetail.getDescription(),
                    articleDetail.getMSharePic_s(), articleDetail.getPublishTime());
            info.type = articleDetail.getContentType();
            info.id = articleDetail.getId();
            info.channelId = articleDetail.getChannelId();
            ShareHelper.getInstance().share(this, info, articleDetail.getLinkType() == 0);
        }
    }

    /**
     * Opens an input popup labelled with the name of the comment being answered; its text is sent
     * as a reply to commentId.
     */
    private void showCommentDialog(String commentName, String commentId) {
        CommentInputDialog inputDialog = new CommentInputDialog(context,
                commentName);
        inputDialog.setOnPublishListener((View view, String text) -> {
            sendComment(commentId, text);
        });
        inputDialog.showPopupWindow();
    }

    /**
     * Checks run in order: login, then a bound phone, then non-empty text; failing the first two
     * navigates away instead of sending. articleDetail must be loaded, because its id becomes the
     * comment's content id.
     */
    private void sendComment(String commentId, String publishText) {
        if (UserHelper.getInstance().isLogin()) {
            if (UserHelper.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(publishText)) {
                    ToastUtils.showToast("评论内容不能为空");
                } else {
                    AddCommentParams params = new AddCommentParams();
                    params.setTxt(publishText);
                    params.setContentId(articleDetail.getId());
                    params.setUserId(UserHelper.getInstance().getUserId());
                    params.setReplyId(commentId);
                    presenter.addComment(params);
                    // Tracked when the request is sent, not when the server accepts it.
                    PageInfoTracker.trackComment(buildPageInfo(articleDetail));
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            ActivityRouter.toLogin();
        }
    }

    /**
     * State 1 means the comment area is in view, so the button scrolls back to the top; otherwise
     * it scrolls down to the comments and sets state 1 before the scroll listener sees the move.
     */
    private void toggleCommentScroll() {
        if (mBottomBar.getCommentState() == 1) {//底部
            mBottomBar.setCommentState(0, commentCount);
            scrollView.scrollTo(0, 0);
        } else {//顶部
            mBottomBar.setCommentState(1, commentCount);
            // The target is the content height plus the related section height, e.g. 1800 + 600 =
            // 2400 px for linkType 0; link articles use the link frame plus the related list
            // height.
            scrollView.scrollTo(0, (linkType == 0) ? frameLayout.getHeight() + rlRelatedLayout.getHeight() :
                    linkFrameLayout.getHeight() + (recyclerViewRelated == null ? 0 : recyclerViewRelated.getHeight()));
        }
    }

    /**
     * Reads pageNum and pageSize as they are at the time of the call, so callers must set the page
     * first: refresh and new comments use 1, and load-more uses the incremented value.
     */
    private void loadComments() {
        // With no detail or a non-zero shield flag, the comment section is hidden and both refresh
        // indicators are stopped so they do not keep spinning.
        if (articleDetail == null || articleDetail.getIsShield() != 0) {
            //屏蔽
            rlCommentLayout.setVisibility(View.GONE);
            tvNoComment.setVisibility(View.GONE);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        } else {
            CommentListParams params = new CommentListParams();
            params.setContentId(contentId);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestCommentListLogic(params);
        }
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {
        rlCommentLayout.setVisibility(View.VISIBLE);
        // The comment list gets a new wrapper and layout manager on each response, while the data
        // stays in commentAdapter.
        recyclerViewComment.setAdapter(new LRecyclerViewAdapter(commentAdapter));
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewComment.setRefreshProgressStyle(23);
        recyclerViewComment.setNestedScrollingEnabled(false);
        mRefreshLayout.finishLoadMore();
        recyclerViewComment.finishLoad(pageSize);
        // Load-more turns off when the returned page is the last one, e.g. page 3 of 3 pages.
        if (pageNum == result.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);
        }

        if (result.getList() != null && result.getList().size() > 0) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
            // The flag is true only for page one, so the first page is treated differently from
            // later pages added by load-more.
            commentAdapter.setData(pageNum == 1, result.getList());
        } else {
            // An empty page after earlier pages shows the no-more footer; an empty first page
            // hides the list and shows the no-comment text.
            if (commentAdapter.getItemCount() > 0) {
                recyclerViewComment.setNoMore(true);
            } else {
                recyclerViewComment.setVisibility(View.GONE);
                tvNoComment.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 显示相关推荐内容
     *
     * @param newsContentResult
     */

    @Override
    public void handleRelatedContent(NewsContentResult newsContentResult) {
        // Reached only when the detail carried no related news and recommendations were requested.
        showRelatedList(newsContentResult.getList());
    }

    @Override
    public void handleAddCollect(CommonResponse data) {
        // Sets the bottom bar to collected only after the server confirms.
        mBottomBar.setIsCollect(1);
        ToastUtils.showToast(getString(R.string.coll_success));
        /**
         * 发送收藏
         * */
        EventBus.getDefault().post(new AddCollectionEvent());

    }

    @Override
    public void handleCancelCollect(CommonResponse data) {
        mBottomBar.setIsCollect(0);
        ToastUtils.showToast(getString(R.string.coll_cancel));
        /***
         * 发送取消收藏
         */
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {

        // Every later step depends on this field, so a null detail stops here with error type 1
        // and leaves the rest of the screen as it was.
        articleDetail = result.getArticleDetailResult();
        if (articleDetail == null) {
            emptyLayout.setErrorType(1);
            return;
        }
        linkType = articleDetail.getLinkType();
        //初始化点赞数、点赞状态
        mBottomBar.setPraise(articleDetail.getPraiseCount(), articleDetail.getIsPraise());
        //是否被收藏
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        commentCount = articleDetail.getCommentCount();
        // The second argument is true only for linkType 1, and the shield and comment flags come
        // straight from the detail.
        mBottomBar.setCommentInfo(commentCount, linkType == 1, articleDetail.getIsShield(), articleDetail.getIsComment());
        emptyLayout.dismiss();
        rightBtn.setVisibility(View.VISIBLE);
        // Switches the comment button to state 1 once the scroll passes the content area, e.g.
        // scrollY 1990 or more for a 2000 px link frame, which is 10 px short of its height.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY >=
                    (linkType == 0 ? frameLayout.getHeight() : (linkFrameLayout.getHeight() - 10))) {
                //底部默认，到达底部切换评论跳转
                mBottomBar.setCommentState(1, commentCount);
            } else {
                mBottomBar.setCommentState(0, commentCount);
            }
        });
        initPageInfo();
        // Page tracking runs before the fragment is swapped in.
        showContentFragment();
    }

    private void initPageInfo() {
        // Starts as an empty bean and is replaced by the detail's data when a detail exists; the
        // page view has no referring page.
        pageInfo = new PageInfoBean();
        if (articleDetail != null) {
            pageInfo = buildPageInfo(articleDetail);
        }
        PageInfoTracker.trackPageView(pageInfo, null);
    }

    private void showContentFragment() {
        // Each detail result gets a new fragment in place of the one shown before.
        if (newsDetailFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(newsDetailFragment).commit();
        }
        newsDetailFragment = NewsDetailFragment.newInstance(articleDetail);
        // The new fragment has not finished its page yet, so related content waits for its next
        // onWebViewPageFinished.
        hasLoadedWebPage = false;
        linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
        mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction().add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, newsDetailFragment)
                .commit();
        // These must run before the page finishes, because loadRelatedContent and the click
        // handlers use the params and adapters built here; initRefresh also replaces the listener
        // set in initData.
        initSubmitParams();
        initAdapters();
        initRefresh();
        initRewardList();
    }

    /**
     * Shows reporters in a horizontal row only when the detail lists some; a reporter opens its
     * media page only when it has a media id.
     */
    private void initRewardList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRewardRecycler.setLayoutManager(linearLayoutManager);
        if (articleDetail.getReporterArr() != null && articleDetail.getReporterArr().size() > 0) {
            mRewardRecycler.setVisibility(View.VISIBLE);
            rewardAdapter = new ReporterAdapter(this, articleDetail.getReporterArr());
            mRewardRecycler.setAdapter(rewardAdapter);
            rewardAdapter.setOnReporterClickListener((ReporterArrBean reporter) -> {
                if (!TextUtils.isEmpty(reporter.getReporterMediaId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mediaId", reporter.getReporterMediaId());
                    ActivityRouter.navigate("/subscribe/MediaDetailActivity", bundle);
                }
            });
        } else {
            mRewardRecycler.setVisibility(View.GONE);
        }
    }

    private void loadDetail() {
        // Type 2 is set before each request; a failure switches it to 1 in handleError.
        emptyLayout.setErrorType(2);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(contentType);
        presenter.requestNewsDetailResult(params);
    }

    /**
     * Rebuilt for each detail result from contentId; the cancel request takes the single id
     * through setContentIds.
     */
    private void initSubmitParams() {
        addCollectParams = new AddCollectParams();
        addCollectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);
        addPraiseParams = new NewsAddPraiseParams();
        addPraiseParams.setId(contentId);
    }

    /**
     * Makes new adapters for each detail result, so topics, related news and comments from an
     * earlier load are not kept.
     */
    private void initAdapters() {
        itemDecoration = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.lrecyclerview_color_line)
                .build();
        //专题
        topicAdapter = new NewsItemAdapter(context);
        topicAdapter.layoutType = 3;
        topicWrapper = new LRecyclerViewAdapter(topicAdapter);
        topicWrapper.removeFooterView();
        // Topic items open directly with no extra tracking.
        topicAdapter.setOnItemClickListener((position, item) -> {
            ActivityRouter.openNews((NewsItemBean) item);
        });
        //相关推荐
        relatedAdapter = new NewsItemAdapter(context);
        relatedAdapter.layoutType = 1;
        relatedWrapper = new LRecyclerViewAdapter(relatedAdapter);
        relatedWrapper.removeFooterView();
        // Related items first log a page view of the clicked item with the current article as
        // referrer, then open it.
        relatedAdapter.setOnItemClickListener((position, item) -> {
            NewsItemBean itemBean = (NewsItemBean) item;

            PageInfoBean pageInfoBean = new PageInfoBean();
            if (articleDetail != null) {
                pageInfoBean = buildPageInfo(articleDetail);
            }
            PageInfoTracker.trackPageView(new PageInfoBean(itemBean.getChannelId(), itemBean.getId(),
                    itemBean.getTitle(), itemBean.getUrl(), itemBean.getPublishTime(), null, itemBean.getContentType()), pageInfoBean);
            ActivityRouter.openNews(itemBean);
        });
        //评论
        commentAdapter = new CommentAdapter<>(context);
        // Only the reply child view opens the dialog, using the name and id of the comment at that
        // position.
        commentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_reply) {
                showCommentDialog(((CommentBean) commentAdapter.getDataList().get(i)).getUsername(),
                        ((CommentBean) commentAdapter.getDataList().get(i)).getId());
            }
        });
    }

    /**
     * Pull-to-refresh is turned off here, so only load-more is triggered from the UI; the refresh
     * path resets to page 1 after a 1 s delay.
     */
    private void initRefresh() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(() -> {
                    pageNum = 1;
                    loadComments();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }, 1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page after 500 ms; handleCommentListResult stops the load-more
                // indicator.
                refreshLayout.getLayout().postDelayed(() -> {
                    pageNum++;
                    loadComments();
                }, 500);
            }
        });
    }


    /**
     * State 1 means already praised, so the click cancels. Adding a praise plays the animation at
     * once and posts count and integral events only for a logged-in user, all before the server
     * replies.
     */
    private void onPraiseClicked(int state) {
        if (state == 1) {
            presenter.cancelPraise(addPraiseParams);
        } else {
            presenter.addPraise(addPraiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            if (UserHelper.getInstance().isLogin()) {
                EventBus.getDefault().post(new AddCountEvent(contentId, 0, 2));
                EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, 2));
            }
        }
        //埋点
        if (articleDetail != null) {
            // True for an add and false for a cancel.
            PageInfoTracker.trackPraise(state != 1, buildPageInfo(articleDetail));
        }

    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean) {
        // Uses the server's count, not a local increment.
        updatePraiseState(1, praiseBean.getPraiseCount());
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean praiseBean) {
        updatePraiseState(0, praiseBean.getPraiseCount());
    }

    @Override
    public void handleAddComment(CommonResponse data) {
        // A check flag of 1 means the comment waits for review and is not counted. A flag of 0
        // counts it, resets paging and load-more and reloads page one so the new comment shows.
        // Any other value only posts the integral event.
        if (articleDetail.getIscheck() == 1) {
            ToastUtils.showToast("评论成功，等待审核");
        } else if (articleDetail.getIscheck() == 0) {
            commentCount += 1;
            mBottomBar.setCommentNum(commentCount);
            pageNum = 1;
            recyclerViewComment.setNoMore(false);
            mRefreshLayout.setEnableLoadMore(true);
            loadComments();
            ToastUtils.showToast("评论成功");
        }

        // The integral event is posted for every accepted comment, whatever the check flag.
        EventBus.getDefault().post(new AddIntegralEvent(articleDetail.getId(), 0, 3));
    }


    @Override
    public <T extends HttpLogic> void handleError(Class<T> logic, int code, String result) {
        // Compares class names without case. A detail failure shows the error layout and hides
        // sharing, collect or praise failures show the server message, and failures from any other
        // logic change nothing here.
        if (logic.getName().equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyLayout.setErrorType(1);
            emptyLayout.show();
            rightBtn.setVisibility(View.GONE);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logic.getName())) {
            ToastUtils.showToast(result);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(logic.getName())) {
            ToastUtils.showToast(result);
        } else if (logic.getName().equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils.showToast(result);
        } else if (logic.getName().equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils.showToast(result);
        }
    }
}
