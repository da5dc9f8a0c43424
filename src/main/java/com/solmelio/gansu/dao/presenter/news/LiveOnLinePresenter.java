/*
 * Fetches the live report list for LiveOnlineWrapper.View: the logic gets the params' JSON path,
 * the result goes to handleLiveReportList, and stop() comes from BasePresenter.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;

import com.solmelio.gansu.dao.logic.news.LiveReportListLogic;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveOnlineWrapper;

public class LiveOnLinePresenter extends BasePresenter<LiveOnlineWrapper.View> implements LiveOnlineWrapper.Presenter {

    public LiveOnLinePresenter(Context context, LiveOnlineWrapper.View view) {
        super(context, view);
        // Registers itself on the view so the view can start requests.
        view.setPresenter(this);
    }

    @Override
    public void requestLiveReportList(ReportParams params) {
        request(new LiveReportListLogic(params.getJsonPath()), params, view::handleLiveReportList);
    }
}
