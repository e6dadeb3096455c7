package com.vallalia.lvtu.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels with the screen density, rounded to the nearest
 * pixel.
 */
public class DensityUtils {

	public static int dipToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public static int dpToPx(Context context, int dp) {
		return dipToPx(context, dp);
	}

	public static int dip2px(Context context, float dp) {
		return dipToPx(context, dp);
	}
}
