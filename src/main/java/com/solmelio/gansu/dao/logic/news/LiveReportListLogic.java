/*
 * Takes its path from the caller instead of a constant, so any endpoint whose reply fits
 * LiveReportListResult can reuse it.
 */
package com.solmelio.gansu.dao.logic.news;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;

public class LiveReportListLogic extends HttpLogic<LiveReportListResult> {
    public LiveReportListLogic(String jsonPath) {
        super(jsonPath, LiveReportListResult.class);
    }
}
