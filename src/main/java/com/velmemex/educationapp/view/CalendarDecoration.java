package com.velmemex.educationapp.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Exam calendar list: a gap of height pixels under the last exam row of each month (the row
 * indexes in monthEndRows).
 */
public class CalendarDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final List<Integer> monthEndRows;

    public CalendarDecoration(int height, List<Integer> monthEndRows) {
        this.height = height;
        this.monthEndRows = monthEndRows;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (monthEndRows.contains(parent.getChildAdapterPosition(view))) {
            outRect.bottom = height;
        }
    }
}
