package com.velmemex.educationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Main content under a DragLayout: while the drawer is not closed it keeps touches from its
 * children, and a tap closes the drawer.
 */
public class MyRelativeLayout extends RelativeLayout {
    private DragLayout dragLayout;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragLayout(DragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    private boolean drawerShown() {
        return dragLayout != null && dragLayout.getmStatus() != DragLayout.Status.Close;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drawerShown() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawerShown()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dragLayout.close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
