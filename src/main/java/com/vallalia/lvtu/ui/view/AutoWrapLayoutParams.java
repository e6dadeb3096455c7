/*
 * Margin-aware layout params for AutoWrapLayout children, built either from XML attributes or by
 * copying another LayoutParams.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AutoWrapLayoutParams extends ViewGroup.MarginLayoutParams {

	public AutoWrapLayoutParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public AutoWrapLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}
}
