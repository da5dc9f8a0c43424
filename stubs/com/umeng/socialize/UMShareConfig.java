package com.umeng.socialize;

/**
 * Stand-in for Umeng's UMShareConfig. The stand-in sign-in always authorizes before it answers the
 * profile, as with isNeedAuthOnGetUserInfo(true).
 */
public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
