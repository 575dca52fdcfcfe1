/*
 * Creates and owns the RecyclerView it wraps, so callers reach it only through these setters. A
 * scroll listener triggers load-more. The loading flag is set only by the caller, and while it is
 * true no further load-more calls are made. In grid mode, the span lookup widens the one position
 * set by setSpan to a full row.
 */
package com.velmemex.educationapp.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh around its own RecyclerView (linear, or a grid via setGridLayoutManager). When
 * the list is scrolled to its last row and nothing is loading, MyScollListener.myScroll asks for
 * the next page.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private MyScollListener myScollListener;
    private boolean loading;
    private int span = -1;

    public interface MyScollListener {
        void myScroll();
    }

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Added as the only child, so SwipeRefreshLayout uses it as the view that is pulled.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The cast holds for both the default linear manager and GridLayoutManager, which
                // extends LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // dy > 0 limits this to downward scrolls. With 20 items, it fires once row 19 is
                // visible, and again on each further scroll until loading or refreshing is set.
                if (dy > 0 && myScollListener != null && !loading && !isRefreshing()
                        && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    myScollListener.myScroll();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setInRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setMyScollListener(MyScollListener listener) {
        myScollListener = listener;
    }

    public void setGridLayoutManager(final int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With setSpan(10) and spanCount 3, position 10 takes all 3 columns and every
                // other position takes one; the initial -1 matches no position.
                return position == span ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    /** itemCount items come before the load-more footer, which then fills a whole grid row. */
    public void setSpan(int itemCount) {
        span = itemCount;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAnimationOn(boolean on) {
        recyclerView.setItemAnimator(on ? new DefaultItemAnimator() : null);
    }

    public void setRefreshColors(int... colors) {
        setColorSchemeColors(colors);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean getIsRefreshing() {
        return isRefreshing();
    }

    public void setIsRefreshing(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
