/*
 * Live-event settings that parcel themselves as one Gson JSON string, so every non-transient field
 * crosses a Parcel without per-field code.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/** 直播，state 2 为直播中 */
public class NewsLiveBean implements Parcelable {
    private String id;
    private int state;
    private String noLiveDescReportJson;
    private String noLiveAscReportJson;

    public static final Creator<NewsLiveBean> CREATOR = new Creator<NewsLiveBean>() {
        public NewsLiveBean createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), NewsLiveBean.class); }
        public NewsLiveBean[] newArray(int size) { return new NewsLiveBean[size]; }
    };

    public String getId() { return id; }
    public int getState() { return state; }
    public String getNoLiveDescReportJson() { return noLiveDescReportJson; }
    public String getNoLiveAscReportJson() { return noLiveAscReportJson; }

    /**
     * Must stay symmetric with createFromParcel, which reads the same single string back through
     * Gson; writing anything else first would break reading.
     */
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }
    public int describeContents() { return 0; }
}
