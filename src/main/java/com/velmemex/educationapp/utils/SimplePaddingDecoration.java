/*
 * Gives every RecyclerView row the same bottom offset; the dp value is turned into pixels once in
 * the constructor, so getItemOffsets only copies a stored number.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** An 8dp gap below each item. */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public SimplePaddingDecoration(Context context) {
        padding = DpToPx.Dp2Px(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = padding;
    }
}
