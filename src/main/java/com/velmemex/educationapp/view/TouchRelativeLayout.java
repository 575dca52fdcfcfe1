package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that takes no touches while it is faded out (alpha 0 or less), so an invisible
 * row cannot be clicked.
 */
public class TouchRelativeLayout extends RelativeLayout {
    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return getAlpha() > 0 && super.dispatchTouchEvent(ev);
    }
}
