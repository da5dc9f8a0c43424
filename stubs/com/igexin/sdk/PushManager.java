package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Getui's PushManager, a push service: the client id is made once and kept on the device.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("clientid", null);
    }
}
