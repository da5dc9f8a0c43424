/*
 * One report entry; only select has a setter, so time and content stay as parsed.
 */
package com.solmelio.gansu.dao.model.response.live;

public class LiveReportBean {
    private String time;
    private String content;
    private boolean select;

    public String getTime() { return time; }
    public String getContent() { return content; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
