/*
 * Looks up its child views once inflation finishes and turns taps into listener callbacks. Praise
 * and collect taps pass the current state, so the caller can decide between adding and removing.
 * The setters update both the stored state and the shown text, and the comment state decides what
 * the comment button reads.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

/** 详情页底栏（子视图在布局里）：评论框与发表、评论数、点赞、收藏 */
public class BottomBar extends LinearLayout {
    private TextView input, publish, comment, praise, collect;
    private OnBottomClickListener listener;
    private int praiseState, collectState, commentState;
    private boolean isLink;

    public interface OnBottomClickListener {
        void onPraiseClick(int state);
        void onCollectClick(int state);
        void onPublish(String publishText);
        void onCommentClick();
        void onCommentMoreClick();
    }

    public BottomBar(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        input = findViewById(R.id.et_comment);
        publish = findViewById(R.id.tv_publish);
        comment = findViewById(R.id.tv_comment);
        praise = findViewById(R.id.tv_praise);
        collect = findViewById(R.id.tv_collect);
        publish.setOnClickListener(v -> {
            // Sends the raw text, which may be empty, and then clears the box; the listener must
            // be set before any tap.
            listener.onPublish(input.getText().toString());
            input.setText("");
        });
        comment.setOnClickListener(v -> {
            // On link pages the comment button opens the comment details instead of the normal
            // comment action.
            if (isLink) {
                listener.onCommentMoreClick();
            } else {
                listener.onCommentClick();
            }
        });
        praise.setOnClickListener(v -> listener.onPraiseClick(praiseState));
        collect.setOnClickListener(v -> listener.onCollectClick(collectState));
    }

    public void setBottomClickListener(OnBottomClickListener listener) { this.listener = listener; }

    public void setPraise(int praiseCount, int isPraise) {
        praiseState = isPraise;
        // Only 1 counts as praised; for example setPraise(12, 1) selects the button and shows the
        // praised label with 12.
        praise.setSelected(isPraise == 1);
        praise.setText((isPraise == 1 ? "已赞 " : "赞 ") + praiseCount);
    }

    public void setIsCollect(int isCollect) {
        collectState = isCollect;
        collect.setSelected(isCollect == 1);
        collect.setText(isCollect == 1 ? "已收藏" : "收藏");
    }

    /** 外链页（isLink）点评论进评论详情；屏蔽时不显示评论 */
    public void setCommentInfo(int commentCount, boolean isLink, int isShield, int isComment) {
        this.isLink = isLink;
        // Input is enabled only when comments are not shielded (isShield 0) and are open
        // (isComment 1); the publish button follows the input's enabled state.
        input.setEnabled(isShield == 0 && isComment == 1);
        publish.setEnabled(input.isEnabled());
        // Shielding wins over closed comments when picking the hint.
        input.setHint(isShield != 0 ? "评论已屏蔽" : isComment == 1 ? "写评论…" : "评论已关闭");
        comment.setVisibility(isShield != 0 ? GONE : VISIBLE);
        setCommentNum(commentCount);
    }

    /** 0 在正文，显示评论数；1 在评论处，点击回正文 */
    public void setCommentState(int state, int commentCount) {
        commentState = state;
        // State 1 shows a back-to-text label; any other state shows the count, so
        // setCommentState(0, 5) shows the comment label with 5.
        comment.setText(state == 1 ? "正文" : "评论 " + commentCount);
    }

    public int getCommentState() { return commentState; }

    /**
     * Keeps the current comment state and only passes the new count through, so while state is 1
     * the label stays on the back-to-text text.
     */
    public void setCommentNum(int commentCount) { setCommentState(commentState, commentCount); }
}
