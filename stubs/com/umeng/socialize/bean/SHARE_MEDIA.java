package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA: the platforms the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
