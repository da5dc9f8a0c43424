/*
 * Comment list adapter that casts each item to CommentBean to show the author and text. Taps on a
 * row's reply button go to a child-click listener together with the adapter and the row position.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

import java.util.List;

public class CommentAdapter<T> extends BaseRecyclerAdapter<T> {
    private OnItemChildClickListener listener;

    public interface OnItemChildClickListener {
        void onItemChildClick(CommentAdapter adapter, View view, int position);
    }

    public CommentAdapter(Context context) { super(context); }

    public List<T> getDataList() { return data; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { this.listener = listener; }

    @Override
    protected int getLayoutId(int viewType) { return R.layout.item_comment; }

    @Override
    protected void bind(Holder holder, T item, int position) {
        ((TextView) holder.get(R.id.tv_name)).setText(((CommentBean) item).getUsername());
        ((TextView) holder.get(R.id.tv_content)).setText(((CommentBean) item).getTxt());
        // The listener is called without a null check, so it must be set before any reply button
        // can be tapped.
        holder.get(R.id.tv_reply).setOnClickListener(v -> listener.onItemChildClick(this, v, position));
    }
}
