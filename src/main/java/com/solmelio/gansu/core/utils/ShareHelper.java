/*
 * Shares a title and a URL, joined by a newline, as plain text through the system share chooser;
 * callers reach the one shared instance through getInstance.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.solmelio.gansu.dao.model.others.ShareInfo;

public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() { return INSTANCE; }

    public void share(Activity activity, ShareInfo info, boolean isArticle) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, info.title + "\n" + info.url), "分享到"));
    }
}
