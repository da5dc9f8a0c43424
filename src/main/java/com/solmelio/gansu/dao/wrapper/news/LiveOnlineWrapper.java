/*
 * Contract between the live report page and its presenter: the presenter fetches reports and calls
 * back handleLiveReportList, while failures reach the view through BaseView.handleError.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.wrapper.BaseView;

public interface LiveOnlineWrapper {

    interface View extends BaseView {
        void setPresenter(Presenter presenter);

        void handleLiveReportList(LiveReportListResult listResult);
    }

    interface Presenter {
        void requestLiveReportList(ReportParams params);

        void stop();
    }
}
