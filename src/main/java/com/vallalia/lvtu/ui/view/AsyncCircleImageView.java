/*
 * Shows every bitmap through a CircleDrawable built from the view's resources, whether it is set
 * directly or arrives inside a BitmapDrawable. Other drawable types and null pass through
 * unchanged.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class AsyncCircleImageView extends AsyncImageView{
    public AsyncCircleImageView(Context context) {
        super(context, null);
    }

    public AsyncCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Calling super.setImageDrawable directly keeps the override below from wrapping the
        // drawable a second time.
        super.setImageDrawable(new CircleDrawable(getContext().getResources(), bm));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
            super.setImageDrawable(new CircleDrawable(getContext().getResources(), bm));
        } else {
            super.setImageDrawable(drawable);
        }
    }
}
