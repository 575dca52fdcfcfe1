/*
 * Receives a ScrollView's new scroll offsets x and y along with the previous oldx and oldy.
 */
package com.velmemex.educationapp.mInterface;

import android.widget.ScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
