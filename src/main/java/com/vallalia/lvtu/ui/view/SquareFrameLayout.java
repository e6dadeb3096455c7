/*
 * Frame layout kept square: the width from its width spec becomes an exact spec for both width and
 * height.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setting the measured size first lets getMeasuredWidth return it, so an EXACTLY width of
        // 200 gives a 200 by 200 layout.
        this.setMeasuredDimension(this.getDefaultSize(0, widthMeasureSpec), this.getDefaultSize(0, heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec );
    }

}
