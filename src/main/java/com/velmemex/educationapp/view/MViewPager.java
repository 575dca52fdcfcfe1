package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that records where the current touch went down (getLastx) and where it is now
 * (getCurx), so a left swipe past the last page can be detected.
 */
public class MViewPager extends ViewPager {
    private float lastx;
    private float curx;

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastx = ev.getX();
        }
        curx = ev.getX();
        return super.dispatchTouchEvent(ev);
    }

    public float getLastx() {
        return lastx;
    }

    public float getCurx() {
        return curx;
    }
}
