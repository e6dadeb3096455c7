/*
 * Frame layout whose width is fixed from its width spec before its children are measured.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrame extends FrameLayout {

    public SquareFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setMeasuredDimension(this.getDefaultSize(0, widthMeasureSpec), this.getDefaultSize(0, heightMeasureSpec));
        // getDefaultSize yields the spec size, or 0 if unspecified, and that width is turned into
        // an exact spec.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec + 100);
    }

}
