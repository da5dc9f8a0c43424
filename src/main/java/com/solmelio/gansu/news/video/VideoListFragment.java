/*
 * Lists video news, filtered by a keyword when searchKey is set. initPresenter injects searchKey
 * and creates the presenter, params and itemList. initData sends the request with the current
 * page, and loadMore reuses it. Each response is wrapped item by item into NewsItemBean objects,
 * appended to itemList, and the whole list is handed to the adapter. onRefresh sets isRefresh so
 * that the next response clears earlier items first.
 */
package com.solmelio.gansu.news.video;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.core.adapter.BaseRecyclerAdapter;
import com.solmelio.gansu.core.adapter.VideoNewsAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.ActivityRouter;
import com.solmelio.gansu.core.widget.media.VideoPlayerManager;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.presenter.news.VideoListPresenter;
import com.solmelio.gansu.dao.wrapper.news.VideoListWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 视频列表  搜索全部 搜索框用
 */
@Route(path = "/news/videoFragment")
public class VideoListFragment extends BaseRecyclerViewFragment implements VideoListWrapper.View {

    private VideoListWrapper.Presenter presenter;

    @Autowired
    String searchKey;

    private VideoNewsParams videoParams;
    /**
     * Set by onRefresh and cleared after the next response, so only that response clears itemList.
     */
    private boolean isRefresh;

    /**
     * Collects every loaded page; the adapter gets the full list each time.
     */
    private List<NewsItemBean> itemList;

    private VideoNewsAdapter adapter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new VideoNewsAdapter(context);
        //设置搜索item样式
        adapter.setViewType(101);
        return adapter;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        //注入自动赋值对象
        ARouter.getInstance().inject(this);
        itemList = new ArrayList<>();
        presenter = new VideoListPresenter(context, this);
        videoParams = new VideoNewsParams();
    }

    @Override
    public <T extends HttpLogic> void handleError(Class<T> t, int errorCode, String desc) {
        super.handleError(errorCode,desc);
    }

    @Override
    public void handleVideoNewsList(NewsVideoListResult videoListResult) {
        recyclerView.finishLoad(pageSize);
        statusView.setErrorType(4);
        List<NewsArticleBean> list = videoListResult.getList();
        if (isRefresh){
            itemList.clear();
        }
        if (list != null && !list.isEmpty()){
            for (NewsArticleBean bean : list){
                NewsItemBean itemBean = new NewsItemBean();
                itemBean.setArticleBean(bean);
                itemBean.setContentType(4);
                itemList.add(itemBean);
            }
            // A page shorter than pageSize ends loading; for example, 12 items with a pageSize of
            // 20 sets no more.
            recyclerView.setNoMore(list.size()< pageSize);
            // The page only advances on a non-empty response, so an empty reply leaves the next
            // request on the same page.
            pageNum++;
        }
        // Replaces the adapter data with the accumulated list rather than appending the new page.
        listAdapter.setData(true, itemList);
        isRefresh = false;
        // An empty list shows type 7 when a keyword was given, and type 9 otherwise.
        if(listAdapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(searchKey)) {
                statusView.setErrorType(9);
            } else {
                statusView.setErrorType(7);
            }
        }
    }

    @Override
    public void itemClick(int position, Object item) {
        ActivityRouter.openItem((NewsItemBean) item);
    }


    @Override
    protected void initData() {
        // The literal text "null" counts as no keyword, the same as an empty one.
        if (!TextUtils.isEmpty(searchKey) && !searchKey.equals("null")){
            videoParams.setKeyword(searchKey);
        }
        videoParams.setPageNum(pageNum);
        videoParams.setPageSize(pageSize);
        presenter.requestVideoNewsList(videoParams);
    }

    @Override
    protected void loadMore() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Restarts from page one; isRefresh makes the reply drop the old items.
        pageNum = 1;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change that leaves the fragment not visible to the user, including
        // repeated calls.
        if (!getUserVisibleHint()){
            VideoPlayerManager.release();
        }
    }

    @Override
    public void setPresenter(VideoListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
