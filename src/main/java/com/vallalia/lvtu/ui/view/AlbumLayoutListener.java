/*
 * One-shot layout callback that sizes the album view's drawing surface once its real width and
 * height are known.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

class AlbumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AlbumLoadView view;

    AlbumLayoutListener(AlbumLoadView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the bitmap is created only after the first layout, not on every later
        // layout.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.arcBounds = new RectF();
        view.arcBounds.set(0, 0, view.getWidth(), view.getHeight());
        // Requires a nonzero measured size; Bitmap.createBitmap throws for a width or height of 0.
        view.bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_4444);
        view.canvas = new Canvas(view.bitmap);
        // Fills the whole bitmap with darkPaint through the canvas kept in view.canvas.
        view.canvas.drawRect(view.arcBounds, view.darkPaint);
        view.canvas.drawColor(Color.TRANSPARENT);
    }

}
