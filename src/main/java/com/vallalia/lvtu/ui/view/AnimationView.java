/*
 * Draws up to four concentric grey rings around the view's center, adding one each time the
 * percent passed to setPercent reaches 0, 25, 50 or 75, and marks named points on them. setRadius
 * sets the inner radius and scatters twelve point slots onto the second and third rings. addPoint
 * then names those slots and counts them, and only named slots are drawn. arcBounds is shared:
 * onDraw, setRadius and scatterPoints each overwrite it before use.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.vallalia.lvtu.R;

import java.util.ArrayList;

public class AnimationView extends View {
	private Paint ring1Paint;
	private Paint ring2Paint;
	private Paint ring3Paint;
	private int percent = 0;
	private int animationState = 0;// 0.this view is show;1.ring1 is show;2 ring2
									// is show;3.ring3 is show;
	private int radius = 0;

	RectF arcBounds = new RectF();
	private int ringGap;
	private Paint labelPaint;
	private float textSize;

	private Bitmap centerBitmap;

	private boolean achieveMode = false;

	public AnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimationView);
		// Falls back to a 40 px gap and 21.6 px text when the layout sets neither attribute.
		ringGap = a.getDimensionPixelSize(R.styleable.AnimationView_ringGap, 40);
		textSize = a.getDimension(R.styleable.AnimationView_labelSize, 21.6f);
		a.recycle();
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.GRAY);
		labelPaint.setStyle(Style.STROKE);
		labelPaint.setTextSize(textSize);

		ring1Paint = new Paint();
		ring1Paint.setAntiAlias(true);
        // The three ring paints share one grey and differ only in alpha (opaque, 0xc0, 0x80), so
        // the outer rings fade.
        ring1Paint.setARGB(0xff, 216, 216, 216);
        ring1Paint.setStyle( Paint.Style.STROKE );

		ring2Paint = new Paint();
		ring2Paint.setAntiAlias(true);
        ring2Paint.setARGB(0xc0, 216, 216, 216);
        ring2Paint.setStyle( Paint.Style.STROKE );

		ring3Paint = new Paint();
		ring3Paint.setAntiAlias(true);
        ring3Paint.setARGB(0x80, 216, 216, 216);
        ring3Paint.setStyle( Paint.Style.STROKE );

        centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.locnum);

        points = new ArrayList<AnimationState>();
	}

	void drawIntro(Canvas canvas) {
	}

	/**
	 * Appends twelve points per call, each placed at random on the circle of radius + ringGap or
	 * radius + 2 * ringGap around the view center. These match the second and third rings drawn by
	 * onDraw. The method overwrites bounds with the chosen ring's square.
	 */
	void scatterPoints(RectF bounds, int radius) {
		final int count = 12;
		for( int i = 0; i < count; i ++ ) {
			// Math.random() + 1 lies in [1, 2), so rounding yields 1 or 2 with about equal odds,
			// and the default ringRadius above is always replaced.
			long ringIndex = Math.round( Math.random() + 1 );
			long x = 0;
			double y = 0.0;
			int ringRadius = radius - ringGap * 2;
			if( ringIndex == 1 ) {
				ringRadius = radius + ringGap;
				bounds.left = getMeasuredWidth() / 2 - radius - ringGap;
				bounds.right = getMeasuredWidth() / 2 + radius + ringGap;
				bounds.top = getMeasuredHeight() / 2 - radius - ringGap;
				bounds.bottom = getMeasuredHeight() / 2 + radius + ringGap;
			}
			else if( ringIndex == 2 ) {
				ringRadius = radius + ringGap * 2;
				bounds.left = getMeasuredWidth() / 2 - radius - ringGap * 2;
				bounds.right = getMeasuredWidth() / 2 + radius + ringGap * 2;
				bounds.top = getMeasuredHeight() / 2 - radius - ringGap * 2;
				bounds.bottom = getMeasuredHeight() / 2 + radius + ringGap * 2;
			}

			x = Math.round(bounds.left + Math.random() * (bounds.right - bounds.left));
			// Keeps drawing x until no existing point lies within 10 px horizontally, giving up
			// after one draw per pixel of width and keeping the last x.
			int tries = 0;
			while( !isPositionFree(x, 10) && tries++ < bounds.width() ) {
				x = Math.round(bounds.left + Math.random() * (bounds.right - bounds.left));
			}

			//can be calculated in polar coordinate
			if( x - bounds.left > bounds.width() / 2.0f ) {
				double dy = Math.sqrt( Math.pow( ringRadius, 2 ) -
						Math.pow( Math.abs( x - bounds.left - bounds.width() / 2.0f ), 2 ) );
				if( Math.random() < 0.5 )
					y = dy + (bounds.top + bounds.height() / 2.0f);
				else
					y = (bounds.top + bounds.height() / 2.0f) - dy;
			}
			else {
				double dy = Math.sqrt( Math.pow( ringRadius, 2 ) -
						Math.pow( Math.abs( bounds.width() / 2.0f - x + bounds.left ), 2 ) );
				if( Math.random() < 0.5 )
					y = dy + (bounds.top + bounds.height() / 2.0f);
				else
					y = (bounds.top + bounds.height() / 2.0f) - dy;

			}

			AnimationState as = new AnimationState(this);
			as.offset.x = new Long(x).intValue();
			as.offset.y = new Double(y).intValue();
			points.add(as);
		}

	}

	/**
	 * Walks the slots in order. A slot already holding name gets thisTime added to its count;
	 * otherwise the first empty-name slot claims name with count thisTime. Slots are claimed in
	 * order, so any matching slot lies before the first empty one. If every slot holds another
	 * name, the call changes nothing.
	 */
	public void addPoint( String name, int thisTime ) {
		for( AnimationState p : points ) {
			if( p.resourceName.compareTo(name) == 0 ) {
				p.frameIndex += thisTime;
				return;
			}
			else if( p.resourceName.length() == 0 ) {
				p.resourceName = name;
				p.frameIndex = thisTime;
				Log.i("setPoint", "add point:"+p.resourceName);
				return;
			}
		}
	}

	/**
	 * Checks horizontal distance only, so a point directly above or below another still counts as
	 * free.
	 */
	boolean isPositionFree( long x, int limitDistance ) {
		for( int i = 0; i < points.size(); i ++ ) {
			if( Math.abs( points.get( i ).offset.x - x ) < limitDistance )
				return false;
		}
		return true;
	}

	ArrayList<AnimationState> points = null;

	/**
	 * Each named point shows the bitmap centered on it, its name 30 px below and its count 50 px
	 * below, with both texts centered by their measured width.
	 */
	void drawPoints(Canvas canvas) {
		for( AnimationState p : points ) {
			if( p.resourceName.length() > 0 ) {
				canvas.drawBitmap( centerBitmap, p.offset.x - centerBitmap.getWidth() / 2,
						p.offset.y - centerBitmap.getHeight() / 2, labelPaint);

				int offset = (int)labelPaint.measureText(p.resourceName, 0, p.resourceName.length());
				canvas.drawText(p.resourceName, p.offset.x - offset / 2, p.offset.y + 30, labelPaint);

				String idxStr = String.valueOf(p.frameIndex);
				offset = (int)labelPaint.measureText(idxStr, 0, idxStr.length());
				canvas.drawText(String.valueOf(p.frameIndex), p.offset.x - offset / 2, p.offset.y + 50, labelPaint);
			}
		}

	}
	
	public int getPercent(){
		return percent;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getVisibility() == View.VISIBLE) {
			if( animationState < 5 ) {
                if(!achieveMode)
				    drawIntro(canvas);
			}
			// The checks are independent rather than else-if, so one draw with percent 80 draws
			// all four rings and steps animationState from 0 to 4 in a single pass.
			if (percent >= 0) {		// 第1个圈
				arcBounds.left = getMeasuredWidth() / 2 - radius;
		        arcBounds.right = getMeasuredWidth() / 2 + radius;
		        arcBounds.top = getMeasuredHeight() / 2 - radius;
		        arcBounds.bottom = getMeasuredHeight() / 2 + radius;
		        canvas.drawArc( arcBounds, 0.0f, 360.0f, false, ring1Paint );
		        if( animationState == 0 )
		        	animationState = 1;
			}
			if (percent >= 25) {	// 第2个圈
				// Each ring's square grows by ringGap per side. For example, radius 100 and gap 40
				// give squares 200, 280, 360 and 440 px wide.
				arcBounds.left = getMeasuredWidth() / 2 - radius - ringGap;
		        arcBounds.right = getMeasuredWidth() / 2 + radius + ringGap;
		        arcBounds.top = getMeasuredHeight() / 2 - radius - ringGap;
		        arcBounds.bottom = getMeasuredHeight() / 2 + radius + ringGap;
		        canvas.drawArc( arcBounds, 0.0f, 360.0f, false, ring1Paint );
		        if( animationState == 1 )
		        	animationState = 2;
			}
			if (percent >= 50) {	// 第3个圈
				arcBounds.left = getMeasuredWidth() / 2 - radius - ringGap * 2;
		        arcBounds.right = getMeasuredWidth() / 2 + radius + ringGap * 2;
		        arcBounds.top = getMeasuredHeight() / 2 - radius - ringGap * 2;
		        arcBounds.bottom = getMeasuredHeight() / 2 + radius + ringGap * 2;
		        canvas.drawArc( arcBounds, 0.0f, 360.0f, false, ring2Paint );
		        if( animationState == 2 )
		        	animationState = 3;
			}
			if (percent >= 75) {	// 第4个圈
				arcBounds.left = getMeasuredWidth() / 2 - radius - ringGap * 3;
		        arcBounds.right = getMeasuredWidth() / 2 + radius + ringGap * 3;
		        arcBounds.top = getMeasuredHeight() / 2 - radius - ringGap * 3;
		        arcBounds.bottom = getMeasuredHeight() / 2 + radius + ringGap * 3;
		        canvas.drawArc( arcBounds, 0.0f, 360.0f, false, ring3Paint );
		        if( animationState == 3 )
		        	animationState = 4;
			}
			drawPoints(canvas);
		}
	}

    public void setAchieveMode(boolean achieveMode){
        this.achieveMode = achieveMode;
    }

	/**
	 * postInvalidate lets this be called off the UI thread.
	 */
	public void setPercent( int p ) {
		percent = p;
        this.postInvalidate();
	}
	
	/**
	 * Does not invalidate. Before measurement the measured size is zero, so the ring center and
	 * the scattered points sit at the view's top-left corner.
	 */
	public void setRadius( int r ) {
		radius = r;

		arcBounds.left = getMeasuredWidth() / 2 - radius;
        arcBounds.right = getMeasuredWidth() / 2 + radius;
        arcBounds.top = getMeasuredHeight() / 2 - radius;
        arcBounds.bottom = getMeasuredHeight() / 2 + radius;
        scatterPoints(arcBounds, radius);
	}

}
