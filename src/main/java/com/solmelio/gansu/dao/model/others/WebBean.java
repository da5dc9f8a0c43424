/*
 * Immutable page parameters that cross Android component boundaries as a Parcel, written and read
 * field by field in a fixed order.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页页面的参数：类型、标题、地址
 */
public class WebBean implements Parcelable {
    private final int type;
    private final String title;
    private final String url;

    public WebBean(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public String getUrl() { return url; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, title, url must match the read order in createFromParcel, or
        // values land in the wrong fields.
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(url);
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readInt and the two readString calls
            // follow the written order.
            return new WebBean(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
