/*
 * Shows short-video items in a two-column staggered grid, loaded page by page through the
 * presenter, with pull-to-refresh, load-more and a tappable empty view. initData reads the channel
 * arguments, builds the grid and the refresh listeners, and asks for page 1. requestNewsList
 * copies the inherited pageNum and pageSize, the last version and the pull flag into one reused
 * params object before calling the presenter. handleNewsListResult stores the paging state, fills
 * the adapter and asks for praise, visit and comment counts; handleNewsPropertiesResult merges
 * those counts into the loaded rows. EventBus events merge praise counts the same way, and
 * playback pauses when the fragment is hidden.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.BaseRecyclerAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter2;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.ActivityRouter;
import com.solmelio.gansu.core.widget.media.VideoPlayerManager;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频详情列表
 */
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter>
        implements NewsFragmentWrapper.View {
    /**
     * When true, the next list request is sent as a pull refresh; only a pull or a tap on the
     * empty view sets it.
     */
    protected boolean pullRefresh = false;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Channel ID, alias and JSON path come from the arguments that newInstance sets; they go into
     * every list request and are passed on when a detail page opens.
     */
    private String channelId;
    private String channelAlias;
    private String jsonPath;
    private NewsItemAdapter2 adapter;
    /**
     * Version from the last list result, 0 until the first one arrives; each request sends it back
     * as the current-time value, and the detail page gets it too.
     */
    private long version;
    private int total;
    /**
     * Page count rounded up from the total, computed in handleNewsListResult and handed to the
     * detail page.
     */
    private int totalPages;
    private int channelType;
    /**
     * Both params objects are created on first use and then reused, so each request overwrites the
     * fields left by the one before.
     */
    private NewsContentListParams listParams;
    private NewsPropertiesParams propertiesParams;

    /**
     * Packs the three channel strings into the arguments bundle, which initData reads back under
     * the same keys.
     */
    public static VerticalShortVideoFragment newInstance(String channelAlias, String channelId, String jsonPath) {
        VerticalShortVideoFragment fragment = new VerticalShortVideoFragment();
        Bundle args = new Bundle();
        args.putString("channel_alias", channelAlias);
        args.putString("channel_id", channelId);
        args.putString("json_path", jsonPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }

    @Override
    protected void initData() {
        channelAlias = getArguments().getString("channel_alias");
        channelId = getArguments().getString("channel_id");
        jsonPath = getArguments().getString("json_path");
        channelType = getArguments().getInt("channel_type");
        // The empty view is put in error type 2 before the first request goes out; a tap on it
        // sets the same type again and retries page 1 as a pull refresh.
        emptyView.setErrorType(2);
        initView();
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        emptyView.setOnLayoutClickListener(v -> {
            pullRefresh = true;
            emptyView.setErrorType(2);
            pageNum = 1;
            requestNewsList();
        });
        pageNum = 1;
        requestNewsList();
    }

    /**
     * 获取新闻列表
     */
    private void requestNewsList() {
        if (listParams == null) {
            listParams = new NewsContentListParams();
        }
        listParams.setChannelId(channelId);
        listParams.setPageNum(pageNum);
        listParams.setPageSize(pageSize);
        listParams.setJsonPath(jsonPath);
        // Sends the version from the previous result, so a refresh after loading still carries the
        // old version value.
        listParams.setCurrentTimeMillis(version);
        listParams.setPullRefresh(pullRefresh);
        presenter.requestNewsListResult(listParams);
        // Cleared after sending, so the flag applies only to the request that set it and a
        // following load-more goes out with false.
        pullRefresh = false;
    }

    /**
     * 初始化
     */
    private void initView() {
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsItemAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object value) {
                // The adapter data is cast to ArrayList so the whole loaded list goes to the
                // detail screen, together with the current page and page count. The position is
                // sent 1-based, so the third cell (position 2) is sent as 3.
                ArrayList<NewsItemBean> newsList = (ArrayList<NewsItemBean>) adapter.getData();
                ActivityRouter.openNewsDetail(channelId, channelAlias, jsonPath, version, newsList, pageNum, totalPages, position + 1);
            }
        });
        //刷新事件
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent; a failure steps it back.
                pageNum += 1;
                requestNewsList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 and turns load-more back on, because
                // handleNewsListResult switches it off after the last page.
                pageNum = 1;
                pullRefresh = true;
                refreshLayout.setEnableLoadMore(true);
                requestNewsList();
            }
        });
    }


    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = (NewsFragmentPresenter) presenter;
    }

    @Override
    public <T extends HttpLogic> void handleError(Class<T> cls, int errorCode, String errorDes) {
        // A failed request stops the refresh and load-more animations. A failed list request also
        // steps back a load-more page and ends the first-load state.
        if (RequestNewsListResultLogic.class.getName()
                .equalsIgnoreCase(cls.getName())) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The guard keeps pageNum at 1 or more; a failed first page is not stepped back.
            if (pageNum > 1) {
                pageNum -= 1;
            }
            // Error type 1 is shown only when no rows are loaded, so a failed load-more keeps the
            // loaded rows on screen.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(1);
            }
        } else if (RequestNewsPropertiesLogic.class.getName()
                .equalsIgnoreCase(cls.getName())) {
            // A failed property request only stops the animations; the rows keep their current
            // counts.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Both animations stop first; then the total, version and page count are stored before the
        // rows change.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        total = result.getTotal();
        version = result.getVersion();
        // This is ceiling division. A total of 25 with pageSize 10 gives 25/10 = 2, and since 2*10
        // < 25 it is raised to 3.
        totalPages = result.getTotal() / pageSize;
        if (totalPages * pageSize < result.getTotal()) {
            totalPages++;
        }
        if (result.getList() != null && result.getList().size() > 0) {
            emptyView.setErrorType(4);
            // The first argument is true only on page 1. The property request that follows covers
            // just the items of this result, not every loaded row.
            adapter.setData(pageNum == 1, result.getList());
            loadNewsProperties(result);
            // When this page number equals the page count in the result, load-more stays off until
            // a refresh turns it back on.
            if (pageNum == result.getPages()) {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            emptyView.setErrorType(4);
            // 列表为空时显示空页面，否则关闭加载更多
            if (pageNum == 1) {
                adapter.setData(true, result.getList());
            }
            if (adapter.getItemCount() == 0) {
                // An empty later page leaves the rows that are already loaded in place.
                emptyView.setErrorType(9);
            } else {
                // Rows are already loaded and this page came back empty, so load-more is switched
                // off.
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Builds a comma-separated string of content IDs from the items whose ID is non-empty; content
     * IDs 11 and 12 give "11,12," and then "11,12" once the last comma is cut. No request is sent
     * when nothing was collected.
     */
    private void loadNewsProperties(NewsContentResult result) {
        String contentIds = "";
        for (NewsItemBean newsItemBean : result.getList()) {
            if (!TextUtils.isEmpty(newsItemBean.getId())) {
                contentIds += newsItemBean.getContentId() + ",";
            }
        }
        if (contentIds.length() > 0) {
            contentIds = contentIds.substring(0, contentIds.length() - 1);
        }
        if (!TextUtils.isEmpty(contentIds)) {
            if (propertiesParams == null) {
                propertiesParams = new NewsPropertiesParams();
            }
            propertiesParams.setContentIds(contentIds);
            presenter.requestNewsPropertiesResult(propertiesParams);
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        // Error type 4 is set again before the counts are merged.
        emptyView.setErrorType(4);
        List<NewsPropertiesBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            for (NewsPropertiesBean bean : list) {
                if (bean != null) {
                    // Each property bean is checked against every loaded row, not only the latest
                    // page, so the work grows with beans times rows; one notifyDataSetChanged
                    // follows all the merges.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // 13 视频类型需要特殊处理
                        if (adapter.getData().get(i).getContentType() == 13) {
                            // Type 13 rows keep their counts in the MediaBean and all other types
                            // in the ArticleBean, matched by the bean's content ID against that
                            // object's ID.
                            MediaBean mediaBean = adapter.getData().get(i).getMediaBean();
                            if (TextUtils.equals(bean.getContentId(), mediaBean.getId())) {
                                mediaBean.setPraiseCount(bean.getPraiseCount());
                                mediaBean.setVisitCount(bean.getVisitCount());
                                mediaBean.setCommentCount(bean.getCommentCount());
                                adapter.getData().get(i).setMediaBean(mediaBean);
                            }
                        } else {
                            NewsArticleBean articleBean = adapter.getData().get(i).getArticleBean();
                            if (TextUtils.equals(bean.getContentId(), articleBean.getId())) {
                                articleBean.setPraiseCount(bean.getPraiseCount());
                                // For articles, the visit count is written through
                                // setInitvisitCount.
                                articleBean.setInitvisitCount(bean.getVisitCount());
                                articleBean.setCommentCount(bean.getCommentCount());
                                adapter.getData().get(i).setArticleBean(articleBean);
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {

    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse result) {

    }

    @Override
    public void handleInstituteList(MyInstituteResponse response) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true while the video player is full screen, reporting the back press as handled;
        // otherwise false lets it through.
        if (VideoPlayerManager.isPlayingFullScreen(getContext())) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        List<NewsItemBean> list = adapter.getData();
        // Praise counts sent back from another screen are merged into the loaded rows by item ID.
        if (event.getmNewsList() != null && event.getmNewsList().size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < event.getmNewsList().size(); j++) {
                    // Rows and event items are compared by getId with equals, so every row with a
                    // matching ID takes that item's praise count.
                    if (list.get(i).getId().equals(event.getmNewsList().get(j).getId())) {
                        adapter.getData().get(i)
                                .setPraiseCount(event.getmNewsList().get(j).getPraiseCount());
                    }
                }
            }
            // One redraw after all rows are updated; a null or empty event list leaves the adapter
            // untouched.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true, marking this fragment as one that takes part in EventBus delivery, which
     * onEvent needs.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback pauses whenever the visibility hint turns false, not only on the first hide.
        if (!getUserVisibleHint()) {
            VideoPlayerManager.pause();
        }
    }


}
