/*
 * Wraps a RecyclerView as the content of a PopupWindow. Callers set a layout manager and an
 * adapter before showing it, and call notifyAdapter after they change the adapter's data.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velmemex.educationapp.R;

/**
 * Drop-down list popup: a full-width RecyclerView that closes on a touch outside.
 */
public class MyPopupWindow extends PopupWindow {
    private final RecyclerView recyclerView;

    public MyPopupWindow(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older Android versions, a PopupWindow closes on an outside touch only when it has a
        // background drawable.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setRecycleViewAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** orientation: LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0). */
    public void setRecyclerViewLayoutManager(int orientation) {
        // The constructor sets no layout manager, so this must be called before the list can show
        // any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    public void setDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    public void notifyAdapter() {
        // Needs an adapter already set through setRecycleViewAdapter.
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
