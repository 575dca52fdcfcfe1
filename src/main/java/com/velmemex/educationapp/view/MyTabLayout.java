package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The learn page's course tabs: a TabLayout that scrolls when the tabs do not fit.
 */
public class MyTabLayout extends TabLayout {
    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }
}
