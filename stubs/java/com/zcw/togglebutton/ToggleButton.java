// Stand-in for zcw's ToggleButton: an on/off switch (green track when on, grey when off); a tap toggles it.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    /**
     * Styled attributes such as colors are not read, and toggling redraws at once without the real
     * view's animation.
     */
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        on = true;
        invalidate();
    }

    public void setToggleOff() {
        on = false;
        invalidate();
    }

    @Override
    public boolean performClick() {
        on = !on;
        invalidate();
        if (listener != null) {
            listener.onToggle(on);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(on ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(on ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
