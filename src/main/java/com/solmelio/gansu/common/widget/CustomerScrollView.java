/*
 * A NestedScrollView subclass that adds no behavior and offers only the XML-inflation constructor.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class CustomerScrollView extends NestedScrollView {

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
