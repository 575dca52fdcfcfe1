/*
 * Forwards each ScrollView scroll change to the one listener set through setScrollViewListener,
 * passing itself and the new and old offsets. With no listener it scrolls like a plain ScrollView.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.velmemex.educationapp.mInterface.ScrollViewListener;

/**
 * ScrollView that reports every scroll change to its ScrollViewListener.
 */
public class MainObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public MainObservableScrollView(Context context) {
        super(context);
    }

    public MainObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the ScrollView's own handling is done before the listener
        // sees the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
