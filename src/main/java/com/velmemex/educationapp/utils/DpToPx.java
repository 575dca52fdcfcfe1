/*
 * Converts dp to pixels, rounding to the nearest value: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.velmemex.educationapp.utils;

import android.content.Context;

public class DpToPx {
    public static int Dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
