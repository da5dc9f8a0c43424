package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 当前视频播放器的暂停、释放与全屏查询；这里不开始任何播放
 */
public class VideoPlayerManager {
    private static MediaPlayer current;
    private static boolean fullScreen;

    public static void release() {
        if (current != null) {
            current.release();
            current = null;
        }
        fullScreen = false;
    }

    public static void pause() {
        if (current != null && current.isPlaying()) {
            current.pause();
        }
    }

    public static boolean isPlayingFullScreen(Context context) {
        return current != null && fullScreen && current.isPlaying();
    }
}
