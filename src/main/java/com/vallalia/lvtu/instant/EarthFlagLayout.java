/*
 * Linear layout that inflates a configurable child layout into itself. It carries an x/y pixel
 * offset that EarthFrameLayout adds when placing it relative to the centre of the frame's content
 * width.
 */
package com.vallalia.lvtu.instant;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.vallalia.lvtu.R;

public class EarthFlagLayout extends LinearLayout {

    /**
     * Styleable indexes 0 and 1 give the x and y offsets in pixels (default 0), and index 2 gives
     * the layout to inflate, with empty_layout as the fallback. The offsets are read before
     * inflation, so they are set by the first layout pass.
     */
    public EarthFlagLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray typedArray =
                ctx.obtainStyledAttributes(attrs, R.styleable.EarthFlagLayout);
        flatOffsetX =
                typedArray.getDimensionPixelSize(0, 0);
        flatOffsetY =
                typedArray.getDimensionPixelSize(1, 0);
        layoutRes =
                typedArray.getResourceId(2,
                        R.layout.empty_layout);
        typedArray.recycle();
        inflateLayout(ctx);
    }

    int flatOffsetX;

    private void inflateLayout(Context ctx) {
        inflate(ctx, layoutRes, this);
    }

    int flatOffsetY;

    int layoutRes;

    public int getFlatOffsetX() {
        return flatOffsetX;
    }

    public int getFlatOffsetY() {
        return flatOffsetY;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d("View", MeasureSpec.getMode(widthMeasureSpec) + "");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFlatOffsetX(int flatOffsetX) {
        this.flatOffsetX = flatOffsetX;
    }

    public void setFlatOffsetY(int flatOffsetY) {
        this.flatOffsetY = flatOffsetY;
    }
}
