/*
 * Draws a progress ring in onDraw from max, progress and two colours, and every setter calls
 * invalidate so the ring redraws. The stroke is 4dp wide, fixed at construction, and the arc is
 * inset by half of that so the stroke stays inside the view.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.velmemex.educationapp.R;

/**
 * A ring: the full circle in the background colour and, from the top clockwise, an arc for
 * progress / max in the progress colour.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float roundWidth;
    private final int circleColor;
    private int circleProgressColor;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = 4 * getResources().getDisplayMetrics().density;
        circleColor = ContextCompat.getColor(context, R.color.view_back);
        circleProgressColor = ContextCompat.getColor(context, R.color.title_bg_common);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..max using max at the time of the call; a later, smaller setMax does not
        // clamp it again.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        circleProgressColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = roundWidth / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(circleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        // Skipped when max is 0 or less. For example, progress 25 of max 100 sweeps 90 degrees,
        // starting at -90 (twelve o'clock).
        if (max > 0) {
            paint.setColor(circleProgressColor);
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }
}
