/*
 * startAction opens this page from the given context with an explicit intent, passing no extras.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 属于完整应用的页面，这里只提供入口
 */
public class ModifyInfoActivity extends AppCompatActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ModifyInfoActivity.class));
    }
}
