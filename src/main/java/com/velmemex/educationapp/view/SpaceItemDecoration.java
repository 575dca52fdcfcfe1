/*
 * Gives each grid cell left and right offsets that add up to one horizontalSpace between
 * neighbouring columns and leave no gap at the outer edges, plus verticalSpace below every item.
 */
package com.velmemex.educationapp.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps in a grid of spanCount columns: horizontalSpace between columns, verticalSpace under
 * each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, int spanCount) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position, so each item takes one span; multiplying
        // before dividing keeps the split exact, e.g. horizontalSpace 30 and spanCount 3 give
        // left/right 0/20, 10/10, 20/0.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        outRect.bottom = verticalSpace;
    }
}
