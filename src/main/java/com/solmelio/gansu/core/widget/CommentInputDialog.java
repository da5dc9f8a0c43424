/*
 * Wraps an alert dialog holding one EditText hinted with the name being replied to; the publish
 * button hands that EditText and its text to a listener.
 */
package com.solmelio.gansu.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class CommentInputDialog {
    private final EditText input;
    private final AlertDialog.Builder builder;

    public interface OnPublishListener {
        void onPublish(View view, String text);
    }

    public CommentInputDialog(Context context, String commentName) {
        input = new EditText(context);
        input.setHint("回复 " + commentName);
        builder = new AlertDialog.Builder(context).setView(input);
    }

    /**
     * Call this before showPopupWindow, because the button is added to the builder and show builds
     * the dialog from the builder as it is at that moment.
     */
    public void setOnPublishListener(OnPublishListener listener) {
        builder.setPositiveButton("发表", (dialog, which) -> listener.onPublish(input, input.getText().toString()));
    }

    public void showPopupWindow() { builder.show(); }
}
