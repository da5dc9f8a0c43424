/*
 * Base fragment that supplies a simple-class-name TAG and requires each page to say whether it
 * consumed the back press.
 */
package com.solmelio.gansu.core.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();

    /**
     * 返回 true 表示页面自己处理了返回键
     */
    public abstract boolean onBackPressed();
}
