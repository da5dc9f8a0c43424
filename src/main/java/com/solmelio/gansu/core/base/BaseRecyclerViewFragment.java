/*
 * Base list page that inflates a layout holding an LRecyclerView and an EmptyLayout, and gives the
 * list a linear layout with vertical dividers. The adapter comes from createAdapter. The status
 * overlay starts in its loading state, and tapping it goes back to loading and refreshes.
 * Subclasses report failed loads through handleError, which chooses between the error overlay and
 * a toast.
 */
package com.solmelio.gansu.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.utils.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseRecyclerAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 列表页基类：下拉到 onRefresh，到底到 loadMore，点击到 itemClick；先 initPresenter 再 initData
 */
public abstract class BaseRecyclerViewFragment extends BaseFragment {
    protected Context context;
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected View rootView;
    protected LRecyclerView recyclerView;
    protected EmptyLayout statusView;
    protected BaseRecyclerAdapter listAdapter;
    protected RecyclerView.ItemDecoration itemDecoration;
    private Unbinder unbinder;

    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract void initData();

    protected abstract void loadMore();

    public abstract void onRefresh();

    public abstract void itemClick(int position, Object item);

    protected int getContentView() {
        return R.layout.fragment_base_recycler;
    }

    protected void initPresenter() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        rootView = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Both views are looked up by id, so a layout returned by getContentView must contain
        // recycler_view and status_view.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        statusView = rootView.findViewById(R.id.status_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        // createAdapter runs before initPresenter and initData, so it must not depend on anything
        // they set up.
        listAdapter = createAdapter();
        // Rows are wired through the base adapter's raw listener, so subclasses receive items as
        // plain Object.
        listAdapter.setOnItemClickListener(this::itemClick);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::loadMore);
        // Type 2 keeps the overlay visible with the loading text until a subclass switches it.
        statusView.setErrorType(2);
        statusView.setOnLayoutClickListener(v -> {
            statusView.setErrorType(2);
            onRefresh();
        });
        // Presenter setup is placed before initData so that the first load can use it.
        initPresenter();
        initData();
        return rootView;
    }

    /**
     * 请求失败：列表为空时显示错误页，否则提示信息
     */
    protected void handleError(int errorCode, String desc) {
        // Finishes the list's pending load before the outcome is shown.
        recyclerView.finishLoad(pageSize);
        // With no rows there is nothing to keep on screen, so type 1 shows the failure text and
        // the overlay becomes the retry target. With rows, the overlay hides and only desc appears
        // as a toast.
        if (listAdapter.getItemCount() == 0) {
            statusView.setErrorType(1);
        } else {
            statusView.setErrorType(4);
            ToastUtils.show(desc);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
