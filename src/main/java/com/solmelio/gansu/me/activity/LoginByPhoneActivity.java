/*
 * Opened either by ARouter at /me/loginByPhone or by startAction, which sends an explicit intent
 * with no extras.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 属于完整应用的页面，这里只提供入口
 */
@Route(path = "/me/loginByPhone")
public class LoginByPhoneActivity extends AppCompatActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, LoginByPhoneActivity.class));
    }
}
