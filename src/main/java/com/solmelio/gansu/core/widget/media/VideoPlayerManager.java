/*
 * Every method is a no-op, and isPlayingFullScreen always returns false.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;

/**
 * 当前视频播放器的暂停、释放与全屏查询；这些页面不创建播放器，所以没有可暂停或释放的
 */
public class VideoPlayerManager {

    public static void release() {
    }

    public static void pause() {
    }

    public static boolean isPlayingFullScreen(Context context) {
        return false;
    }
}
