/*
 * Paints the bitmap through a clamped BitmapShader that is rescaled on each bounds change so it
 * covers the bounds, centred. It then draws a circle whose diameter is the shorter side of the
 * bounds, so only the central disc shows. A null bitmap draws nothing and reports no intrinsic
 * size.
 */
package com.vallalia.lvtu.ui.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap cropped to the largest circle that fits the bounds, centred.
 */
public class CircleDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Paint paint;
    private final int width;
    private final int height;

    public CircleDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            int density = res.getDisplayMetrics().densityDpi;
            // The intrinsic size is the bitmap's size scaled from its own density to the display's
            // density.
            width = bitmap.getScaledWidth(density);
            height = bitmap.getScaledHeight(density);
        } else {
            // -1 is the Drawable value for having no intrinsic size.
            width = -1;
            height = -1;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Without a bitmap no shader was set, so the matrix step is skipped. Empty bounds would
        // give a zero scale.
        if (bitmap == null || bounds.isEmpty()) {
            return;
        }
        // The larger ratio makes the bitmap cover both sides. For example, bounds of 100x100 and a
        // bitmap of 200x100 give scale max(0.5, 1) = 1 and an x shift of (100 - 200) / 2 = -50, so
        // the middle 100 columns fill the bounds.
        float scale = Math.max((float) bounds.width() / bitmap.getWidth(),
                (float) bounds.height() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        paint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The pixels outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
