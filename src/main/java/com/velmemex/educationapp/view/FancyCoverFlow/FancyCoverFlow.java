/*
 * Scales each Gallery child through static transformations, which the constructor turns on. The
 * Gallery then calls getChildStaticTransformation for each child as it draws.
 */
package com.velmemex.educationapp.view.FancyCoverFlow;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover flow: a Gallery whose cards shrink the further they are from the centre.
 */
public class FancyCoverFlow extends Gallery {
    private static final float MIN_SCALE = 0.8f;

    public FancyCoverFlow(Context context) {
        this(context, null);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int width = child.getWidth();
        if (width == 0) {
            return false;
        }
        // This is the distance from the card's centre to the gallery's centre, measured in card
        // widths; a card one width or more away gets the minimum scale.
        float offset = Math.abs(child.getLeft() + width / 2f - getWidth() / 2f) / width;
        // For example, an offset of 0.5 gives 1 - 0.2 * 0.5 = 0.9, and an offset of 0 keeps full
        // size.
        float scale = 1 - (1 - MIN_SCALE) * Math.min(1f, offset);
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        // The card is scaled about its own centre, so it shrinks in place.
        matrix.setScale(scale, scale, width / 2f, child.getHeight() / 2f);
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
