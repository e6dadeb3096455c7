/*
 * Reads the text size, colour and text from the XML attributes once, in the constructor, and on
 * every draw paints that text centred over whatever ImageView drew.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image button that writes its word (android:text, android:textColor, android:textSize) over its
 * picture, so that a plain placeholder shape still says what the button does.
 */
public class LabelImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CharSequence label;

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values come back by their position in this array, so indexes 0, 1 and 2 below must
        // follow its order. The defaults are 12 sp and white.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text });
        paint.setTextSize(a.getDimension(0, 12 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(a.getColor(1, Color.WHITE));
        label = a.getText(2);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the label lands on top of it.
        super.onDraw(canvas);
        if (label != null) {
            // This baseline centres the glyphs vertically: height 100, ascent -20 and descent 5
            // give 57.5, so the text spans 37.5 to 62.5 around 50.
            canvas.drawText(label.toString(), getWidth() / 2f,
                    (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
