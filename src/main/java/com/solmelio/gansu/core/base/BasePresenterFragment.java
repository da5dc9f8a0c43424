/*
 * EventBus registration in onCreateView is undone in onDestroyView, so isEventBus must give the
 * same answer both times, or unregister and register will not pair up.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局、绑定视图、创建 P（构造方法回调 setPresenter）、按需注册 EventBus，再 initData
 */
public abstract class BasePresenterFragment<P> extends BaseFragment {
    protected P presenter;
    protected int pageNum = 1;
    protected int pageSize = 10;

    protected abstract int getLayoutId();

    protected abstract void initData();

    public boolean isEventBus() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        // The presenter is built after binding so that its constructor can reach bound views; the
        // fragment itself is passed as the view.
        BaseActivity.createPresenter(getClass().getGenericSuperclass(), this);
        if (isEventBus()) {
            EventBus.getDefault().register(this);
        }
        // initData runs last, after the presenter exists and any EventBus registration is in
        // place.
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
