/*
 * Drives the drawer with a ViewDragHelper. An edge drag, or a touch while the drawer is not
 * closed, captures the content view, and its position is clamped to 0..range. A release, open() or
 * close() animates it with smoothSlideViewTo and a settle runnable posted every frame. Each
 * position change stores mainLeft and recomputes the status, which feeds the listener a 0..1
 * fraction and open/close events. range is 70% of the width and is reset on every size change.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Side drawer: the first child is the menu, the second the main content, which slides right to
 * uncover the menu. It opens by open() or, when dragging is on and the current page is 0, by a
 * drag from the left edge; an open drawer closes by close() or by dragging the content back.
 */
public class DragLayout extends FrameLayout {
    public enum Status {
        Drag, Open, Close
    }

    public interface OnLayoutDragingListener {
        void onOpen();

        void onClose();

        void onDraging(float percent);
    }

    private final ViewDragHelper dragHelper;
    private View mainView;
    private int range;
    private int mainLeft;
    private boolean drag = true;
    private int currentPage;
    private Status mStatus = Status.Close;
    private OnLayoutDragingListener listener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A closed drawer is never captured by touch; it opens only through the edge
                // callback below or through open().
                return child == mainView && mStatus != Status.Close;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // This capture bypasses tryCaptureView, which would refuse while the drawer is
                // closed.
                if (drag && currentPage == 0) {
                    dragHelper.captureChildView(mainView, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, range));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mainLeft = left;
                dispatchDrag();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A fling to the right opens and a fling to the left closes, wherever the content
                // is. With no velocity the midpoint decides: with width 1000, range is 700, so a
                // release at 351 opens.
                if (xvel > 0 || (xvel == 0 && mainLeft > range / 2)) {
                    open();
                } else {
                    close();
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    /** The tab now shown; the drawer opens by drag only on page 0. */
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    public void setOnLayoutDragingListener(OnLayoutDragingListener listener) {
        this.listener = listener;
    }

    public Status getmStatus() {
        return mStatus;
    }

    public void open() {
        slideTo(range);
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int left) {
        if (dragHelper.smoothSlideViewTo(mainView, left, 0)) {
            ViewCompat.postOnAnimation(this, settle);
        }
    }

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // Reposts itself each animation frame until the helper reports that the slide has
            // finished.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(DragLayout.this, this);
            }
        }
    };

    private void dispatchDrag() {
        Status last = mStatus;
        // Status comes only from the position. With range 700, left 0 is Close, 700 is Open and
        // 350 is Drag; onOpen and onClose fire only on the change into that state.
        mStatus = mainLeft == 0 ? Status.Close : mainLeft == range ? Status.Open : Status.Drag;
        if (listener == null) {
            return;
        }
        // range is 0 before the first size change, and this check avoids dividing by zero.
        listener.onDraging(range == 0 ? 0 : mainLeft / (float) range);
        if (mStatus != last && mStatus == Status.Open) {
            listener.onOpen();
        } else if (mStatus != last && mStatus == Status.Close) {
            listener.onClose();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout needs at least two children: child 1 is the content and child 0 is the menu
        // under it.
        mainView = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        range = (int) (w * 0.7f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout puts children back at their base position, so the current drag offset is
        // added again; without this a relayout would snap the content shut.
        mainView.offsetLeftAndRight(mainLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returns true so the helper keeps receiving the rest of the gesture.
        return true;
    }
}
