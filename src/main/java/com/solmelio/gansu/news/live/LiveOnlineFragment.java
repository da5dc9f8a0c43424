/*
 * Shows a paged list of live report entries loaded from JSON addresses carried on the bean passed
 * in the arguments. initData creates the presenter and params and picks the first address. The
 * presenter answers with handleLiveReportList or handleError, and loadMore follows the nextJsonUrl
 * kept from the previous response. reportList mirrors the shown entries so that item clicks can
 * mark exactly one of them selected. When the bean's state is 2, only the descending address is
 * used and the order toggle is hidden; a later first page with a new version then reveals
 * ivShowMore instead of replacing the list.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmelio.gansu.common.utils.ToastUtils;
import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.core.adapter.BaseRecyclerAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.presenter.news.LiveOnLinePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveOnlineWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 直播回溯
 */
public class LiveOnlineFragment extends BaseRecyclerViewFragment implements LiveOnlineWrapper.View {

    private LiveOnlineWrapper.Presenter presenter;
    private ReportParams reportParams;

    /**
     * Mirrors the adapter's entries so itemClick can change selection marks and push the whole
     * list back; the first entry is marked on each applied first page.
     */
    private List<LiveReportBean> reportList = new ArrayList<>();
    @BindView(R.id.iv_show_more)
    ImageView ivShowMore;
    @BindView(R.id.iv_change_ase)
    ImageView ivChangeAse;

    private NewsLiveBean liveBean;
    private String newsId;

    /**
     * Version of the last first page applied in state 2; a first page with an equal version
     * changes nothing.
     */
    private String version;
    /**
     * Next page address from the last applied response; while it is null or empty, loadMore only
     * finishes loading and sends no request.
     */
    private String nextJsonUrl;
    /**
     * Lets the next state 2 first page replace the list; cleared once applied, set again by
     * refresh and by the show-more button.
     */
    private boolean needReset = true;
    /**
     * Starts false, so the ascending address is used until the toggle is tapped.
     */
    private boolean descOrder;
    /**
     * Makes the next non-empty response of a toggled load show a toast once.
     */
    private boolean orderChanged = false;
    /**
     * Cleared when an order toggle click is taken and set again by every response, error or
     * missing report address, so repeated taps are ignored while a request is in flight.
     */
    private boolean canChangeOrder = true;


    /**
     * initData reads the bean back under the same "live_bean" key, so the fragment needs these
     * arguments.
     */
    public static LiveOnlineFragment newInstance(NewsLiveBean liveBean){
        LiveOnlineFragment fragment = new LiveOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("live_bean", liveBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 请求直播 实时简报
     */
    private void loadReportList(String url){
        // Does nothing until initData has created both the params and the presenter.
        if (reportParams != null && presenter!=null) {
            // An empty address means no request and no callback, so loading is finished here and
            // the toggle is re-enabled.
            if (TextUtils.isEmpty(url)) {
                recyclerView.finishLoad(pageSize);
                if (listAdapter.getItemCount() == 0) {
                    statusView.setErrorType(1);
                }
                canChangeOrder = true;
            } else {
                // The page sent is the local counter, which handleLiveReportList later overwrites
                // from the response.
                reportParams.setPageNum(pageNum);
                reportParams.setJsonPath(url);
                presenter.requestLiveReportList(reportParams);
            }
        }
    }

    /**
     * Picks the address the same way initData does, from the state and descOrder.
     */
    private void loadReportByOrder(){
        if (liveBean.getState() == 2){
            loadReportList(liveBean.getNoLiveDescReportJson());
        }else {
            if (descOrder){
                loadReportList(liveBean.getNoLiveDescReportJson());
            }else {
                loadReportList(liveBean.getNoLiveAscReportJson());
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_live_online;
    }

    @Override
    protected void initData() {
        rootView.setBackgroundResource(R.color.color_F6);
        if (presenter == null){
            presenter = new LiveOnLinePresenter(context,this);
        }
        reportParams = new ReportParams();
        liveBean = getArguments().getParcelable("live_bean");
        newsId = liveBean.getId();
        if (liveBean.getState() == 2){
            loadReportList(liveBean.getNoLiveDescReportJson());
            ivChangeAse.setVisibility(View.GONE);
        }else {
            ivChangeAse.setVisibility(View.VISIBLE);
            // The toggle's selected state stands for descending order and starts unselected,
            // matching descOrder false.
            ivChangeAse.setSelected(false);
            if (descOrder){
                loadReportList(liveBean.getNoLiveDescReportJson());
            }else {
                loadReportList(liveBean.getNoLiveAscReportJson());
            }
        }
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    protected void loadMore() {
        loadReportList(nextJsonUrl);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new LiveReportAdapter(context);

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
        needReset = true;
        loadReportByOrder();
    }

    @Override
    public <T extends HttpLogic> void handleError(Class<T> t, int errorCode,
                                                  String desc) {
        // setNoMore(true) stops further loadMore calls after a failure.
        statusView.setErrorType(4);
        recyclerView.setNoMore(true);
        recyclerView.finishLoad(pageSize);
        if(listAdapter.getItemCount() == 0) {
            statusView.setErrorType(1);
        } else {
            ToastUtils.show(desc);
        }
        canChangeOrder = true;
    }


    @Override
    public void handleLiveReportList(LiveReportListResult listResult) {
        // Copies data into the list field, so the rest of the method reads getList.
        listResult.setList(listResult.getData());
        // The server's page number replaces the local one and is incremented at the end; for
        // example, a response with page 1 leaves pageNum at 2 for the next request.
        pageNum = listResult.getPageNum();
        recyclerView.setNoMore(!listResult.getHasNext());
        statusView.setErrorType(4);
        recyclerView.finishLoad(pageSize);
        if(listResult.getList() != null && listResult.getList().size() > 0){
            if (liveBean.getState() == 2){
                if (pageNum == 1){
                    // An unchanged version keeps the list and nextJsonUrl as they are.
                    if (!TextUtils.isEmpty(version) && version.equals(listResult.getVersion())){
                        //不处理
                    }else {
                        if (needReset){
                            listAdapter.setData((pageNum == 1), listResult.getList());
                            reportList.clear();
                            reportList.addAll(listResult.getList());
                            // get(0) is reached only after the non-empty check above.
                            reportList.get(0).setSelect(true);
                            needReset = false;
                            version = listResult.getVersion();
                            nextJsonUrl = listResult.getNextJsonUrl();
                        }else {
                            // A new version without needReset keeps the current list and offers
                            // ivShowMore; tapping it reloads page one with needReset set.
                            ivShowMore.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    nextJsonUrl = listResult.getNextJsonUrl();
                    listAdapter.setData((pageNum == 1), listResult.getList());
                    reportList.addAll(listResult.getList());
                }
            }else {
                nextJsonUrl = listResult.getNextJsonUrl();
                listAdapter.setData((pageNum == 1), listResult.getList());
                // Any first page resets the mirror and scrolls to the top, whichever order was
                // requested.
                if (pageNum == 1){
                    reportList.clear();
                    if (listAdapter.getItemCount()>0){
                        recyclerView.scrollToPosition(0);
                    }
                }
                reportList.addAll(listResult.getList());
                if (pageNum == 1){
                    reportList.get(0).setSelect(true);
                }
                if (orderChanged){
                    if (descOrder){
                        ToastUtils.show("已切换为倒序排序");
                    }else {
                        ToastUtils.show("已切换为正序排序");
                    }
                    orderChanged = false;
                }
            }
        }
        // Runs for every response, including empty or unchanged ones, so the toggle never stays
        // blocked after a reply.
        canChangeOrder = true;
        pageNum++;
        if(listAdapter.getItemCount() == 0) {
            statusView.setErrorType(9);
        }
    }


    @OnClick({R.id.iv_show_more, R.id.iv_change_ase})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_show_more) {
            // Page one is reloaded with needReset set, so a newer version replaces the list.
            pageNum = 1;
            ivShowMore.setVisibility(View.GONE);
            needReset = true;
            loadReportByOrder();
        } else if (id == R.id.iv_change_ase) {
            if (canChangeOrder){
                pageNum = 1;
                // The new order is the opposite of the toggle's current selection: unselected
                // gives descending.
                descOrder = !ivChangeAse.isSelected();
                ivChangeAse.setSelected(descOrder);
                orderChanged = true;
                // Set again when a response arrives or no report address is given.
                canChangeOrder = false;
                loadReportByOrder();
            }
        }
    }

    /**
     * Always reloads the descending address from page one, whatever descOrder is, and leaves
     * needReset unchanged.
     */
    public void refreshData() {
        if (liveBean != null){
            pageNum = 1;
            loadReportList(liveBean.getNoLiveDescReportJson());
        }
    }

    @Override
    public void setPresenter(LiveOnlineWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object item) {
        // The position indexes reportList, which holds the same entries in the same order as the
        // adapter; the list is then passed to the adapter again so the marks show.
        for (LiveReportBean bean : reportList) {
            bean.setSelect(false);
        }
        reportList.get(position).setSelect(true);

        listAdapter.setData(true,reportList);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
