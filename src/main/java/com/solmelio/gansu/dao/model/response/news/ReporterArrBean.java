/*
 * One reporter: display name and media id, both read-only after parsing.
 */
package com.solmelio.gansu.dao.model.response.news;

public class ReporterArrBean {
    private String reporterName, reporterMediaId;

    public String getReporterName() { return reporterName; }
    public String getReporterMediaId() { return reporterMediaId; }
}
