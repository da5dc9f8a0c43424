/*
 * Entry point reached by ARouter at /me/bindPhone or through startAction, which passes the modify
 * flag as a boolean extra.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 属于完整应用的页面，这里只提供入口
 */
@Route(path = "/me/bindPhone")
public class BindOrModifyPhoneActivity extends AppCompatActivity {

    public static void startAction(Context context, boolean modify) {
        context.startActivity(new Intent(context, BindOrModifyPhoneActivity.class).putExtra("modify", modify));
    }
}
