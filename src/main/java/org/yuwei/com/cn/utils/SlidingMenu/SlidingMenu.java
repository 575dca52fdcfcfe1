/*
 * Moves an activity's content into a frame that can slide it sideways over a menu layered beneath
 * it. attachToActivity builds the content layer and setMenu builds the menu layer. handle reads
 * each touch from both the intercept and the touch callbacks. It calls setOpen, the one place that
 * changes the open flag, the menu's visibility and the content's translation. setMode and
 * setBehindOffsetRes must come before setMenu, which reads them once to set its margin.
 */
package org.yuwei.com.cn.utils.SlidingMenu;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu behind the activity's content: a horizontal swipe slides the content aside and shows the
 * menu; a swipe back or a tap on the content's visible strip slides it back.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0, RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0, SLIDING_CONTENT = 1;
    /**
     * The distance a finger must travel before a move counts as a swipe.
     */
    private final int slop;
    /**
     * The width of the strip on the menu's side where a swipe may open the menu in margin mode: 48
     * dp, which is 96 px at density 2.
     */
    private final int edge;
    private int mode = RIGHT;
    private int touchMode = TOUCHMODE_MARGIN;
    /**
     * The pixels of content left showing while the menu is open; it is also the margin that keeps
     * the menu clear of that strip.
     */
    private int behindOffset;
    private boolean enabled = true;
    private boolean open;
    private View content;
    private View menu;
    private float downX, downY;

    public SlidingMenu(Activity activity) {
        super(activity);
        slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        edge = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    /** How much of the content stays visible while the menu is open. */
    public void setBehindOffsetRes(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
    }

    /** Puts this view in place of the window's (0) or the content frame's (1) first child, which becomes the sliding content. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        parent.removeView(content);
        // A content view without a background would let the menu beneath show through, so it takes
        // the theme's window background.
        if (content.getBackground() == null) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            content.setBackgroundResource(a.getResourceId(0, 0));
            a.recycle();
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Index 0 puts this frame in the slot the content was removed from.
        parent.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // In LEFT mode the menu fills the left side and stops behindOffset short of the right
        // edge, where the shifted content stays; RIGHT mode mirrors this.
        if (mode == LEFT) {
            lp.rightMargin = behindOffset;
        } else {
            lp.leftMargin = behindOffset;
        }
        menu.setVisibility(open ? VISIBLE : INVISIBLE);
        // Index 0 draws the menu beneath the content.
        addView(menu, 0, lp);
    }

    /** Static: the content is shown and swipes do nothing; not static: swipes open and close the menu again. */
    public void setStatic(boolean isStatic) {
        // Closing first hides a menu that is open before swipes are turned off.
        setOpen(false);
        enabled = !isStatic;
    }

    private void setOpen(boolean open) {
        this.open = open;
        if (menu != null) {
            menu.setVisibility(open ? VISIBLE : INVISIBLE);
        }
        if (content != null) {
            // Opening shifts the content by the width minus behindOffset, to the right in LEFT
            // mode and to the left otherwise. For example, a width of 1080 and an offset of 120
            // move it 960 px and leave 120 px showing. Closing animates it back to 0.
            content.animate().translationX(open ? (mode == LEFT ? 1 : -1) * (getWidth() - behindOffset) : 0);
        }
    }

    private boolean handle(MotionEvent e) {
        if (!enabled || menu == null) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            // A tap on the strip of content still showing closes the menu and takes the event. In
            // LEFT mode that strip is x greater than width minus behindOffset; otherwise it is x
            // less than behindOffset.
            if (open && (mode == LEFT ? downX > getWidth() - behindOffset : downX < behindOffset)) {
                setOpen(false);
                return true;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            // A move counts only once it passes the slop and is more horizontal than vertical, so
            // vertical scrolling in the content is left alone.
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                // In LEFT mode a rightward swipe opens the menu and a leftward one closes it;
                // RIGHT mode is the mirror image.
                boolean toOpen = (mode == LEFT) == (dx > 0);
                boolean fromEdge = mode == LEFT ? downX < edge : downX > getWidth() - edge;
                // A swipe toward the state already shown does nothing. Closing works in every
                // touch mode. Opening needs full-screen mode, or margin mode with the gesture
                // begun in the edge strip, so TOUCHMODE_NONE never opens by swipe.
                if (open != toOpen && (open || touchMode == TOUCHMODE_FULLSCREEN
                        || touchMode == TOUCHMODE_MARGIN && fromEdge)) {
                    setOpen(toOpen);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true once a swipe or strip tap has acted takes the rest of the gesture away
        // from the child views.
        return handle(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Always true, so that a down event no child took still brings this view the moves that
        // follow.
        handle(e);
        return true;
    }
}
