/*
 * A full-size white overlay with one centered gray label. Callers switch it by type code between
 * loading, failure, empty and no-result messages, or hide it once content is ready. A click
 * listener on the whole overlay lets a retry or refresh start from any of these states.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 状态页：1 加载失败，2 加载中，4 显示内容（隐藏自己），7 无搜索结果，9 无数据
 */
public class EmptyLayout extends FrameLayout {
    private final TextView text;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFFFFF);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF666666);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setErrorType(int type) {
        // Only type 4 hides the view; every other type, including unknown codes, makes it visible.
        setVisibility(type == 4 ? GONE : VISIBLE);
        switch (type) {
            case 1:
                text.setText("加载失败，点击重试");
                break;
            case 2:
                text.setText("加载中…");
                break;
            case 7:
                text.setText("没有找到相关内容");
                break;
            case 9:
                text.setText("暂无内容，点击刷新");
                break;
            // Type 4 and unknown codes leave the previous label text in place.
            default:
                break;
        }
    }

    public void show() { setVisibility(VISIBLE); }
    public void dismiss() { setVisibility(GONE); }

    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
