/*
 * Opened through startAction, which always sets the paiPai boolean extra; the one-argument form
 * passes false.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 属于完整应用的页面，这里只提供入口
 */
public class MyCollectActivity extends AppCompatActivity {

    public static void startAction(Context context) {
        startAction(context, false);
    }

    public static void startAction(Context context, boolean paiPai) {
        context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("paiPai", paiPai));
    }
}
