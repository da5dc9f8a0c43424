/*
 * Base activity that sets the content layout, logs the page name, applies an optional title and
 * binds views with ButterKnife. It then builds the presenter by reflection and finally calls
 * initData. createPresenter reads the first type argument of the subclass's direct superclass and
 * calls that class's first public two-argument constructor with a Context and the view. The same
 * routine serves presenter fragments, and the instance it creates is not kept by this class.
 */
package com.solmelio.gansu.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Activity 基类：加载布局、绑定视图、创建 P（其构造方法回调 setPresenter），然后 initData
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    protected Context context;
    protected int pageNum = 1;
    protected int pageSize = 10;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected String getTitleText() {
        return null;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        Log.d(getClass().getSimpleName(), "page: " + getPageName());
        if (getTitleText() != null) {
            setTitle(getTitleText());
        }
        // Views are bound before the presenter is created and before initData runs, so both can
        // use the bound fields.
        ButterKnife.bind(this);
        createPresenter(getClass().getGenericSuperclass(), this);
        initData();
    }

    /**
     * 按子类声明的类型参数创建 P，传入 (Context, View)
     */
    static void createPresenter(Type type, Object view) {
        // Creates nothing if the direct superclass is not parameterized, for example when the
        // subclass extends the raw type or another non-generic subclass.
        if (!(type instanceof ParameterizedType)) {
            return;
        }
        // Only the first type argument is used, so BaseActivity<NewsPresenter> yields
        // NewsPresenter. It must be a plain class; anything else makes the cast below fail inside
        // the try.
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            for (Constructor<?> c : ((Class<?>) arg).getConstructors()) {
                // The first public constructor with exactly two parameters is used, and its
                // parameter types are not checked. If there is no such constructor, no presenter
                // is made.
                if (c.getParameterTypes().length == 2) {
                    // A view that is not a Context is assumed to be a support Fragment, and its
                    // context is taken from it.
                    Context ctx = view instanceof Context ? (Context) view : ((android.support.v4.app.Fragment) view).getContext();
                    c.newInstance(ctx, view);
                    return;
                }
            }
        } catch (Exception e) {
            // Reflection and constructor failures are rethrown unchecked, so they abort the
            // calling onCreate or onCreateView.
            throw new IllegalStateException(e);
        }
    }

    protected void showSoftInput(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Does nothing when no view has focus, because both calls need the focused view or its
        // window token.
        if (imm == null || focus == null) {
            return;
        }
        if (show) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
