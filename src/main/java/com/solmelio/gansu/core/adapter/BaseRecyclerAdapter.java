/*
 * Base RecyclerView adapter that owns the item list and inflates each row from the layout a
 * subclass picks per view type. Binding is handed to the subclass, and row taps go to one optional
 * listener. setData replaces or appends items and then redraws the whole list.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：setData(true, …) 替换数据，setData(false, …) 追加
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    protected final Context context;
    protected final List<T> data = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener<T> {
        void itemClick(int position, T item);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void bind(Holder holder, T item, int position);

    public void setData(boolean reset, List<T> list) {
        if (reset) {
            data.clear();
        }
        // A null list only clears the data (when reset is true) or leaves it unchanged.
        if (list != null) {
            data.addAll(list);
        }
        // Redraws every row even when only appending, so there are no per-range change animations.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = data.get(position);
        bind(holder, item, position);
        // The listener field is read at tap time, so a listener set after binding still works; the
        // position and item are the ones captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(position, item);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * The return type is inferred from the caller's assignment, so asking for the wrong view
         * class fails with a ClassCastException where the result is used.
         */
        public <V extends View> V get(int id) {
            return itemView.findViewById(id);
        }
    }
}
