/*
 * Loading overlay that draws a circular sweep at the view's centre for index 0 to 360. It draws
 * into canvas and then paints bitmap on screen, and any index above 360 draws nothing. Each
 * startLoading call starts a new thread running animationRunnable.
 */
package com.vallalia.lvtu.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

@SuppressLint("NewApi")
public class AlbumLoadView extends View {

	public AlbumLoadView(Context context) {
		super(context);
		initPaints();
	}

	public AlbumLoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	public AlbumLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	
	Paint darkPaint;
	Paint ringPaint;
	Thread thread;
	Bitmap bitmap;
	Canvas canvas;
	RectF arcBounds;
	
	public void initPaints(){

		darkPaint =new Paint();
		darkPaint.setAntiAlias(true);
		darkPaint.setStyle(Paint.Style.FILL);
		darkPaint.setColor(Color.BLACK);
		darkPaint.setAlpha(125);
		
		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setStyle(Paint.Style.FILL);
		ringPaint.setColor(2131230738);
		ringPaint.setAlpha(100);
		// DST_OUT makes ringPaint partly erase, by its alpha of 100, what is under it in canvas
		// rather than paint over it.
		ringPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		ViewTreeObserver vto = this.getViewTreeObserver();
		if (vto.isAlive()) {
			vto.addOnGlobalLayoutListener(new AlbumLayoutListener(this));
		}
		
		// animationRunnable is already set here, because field initializers run before the
		// constructor body calls initPaints.
		thread = new Thread(animationRunnable);
	}
	
	public void startLoading() {
		drawing = true;
		new Thread(animationRunnable).start();
	}
	
	public void stopLoading() {drawing=false;
		// 361 is past the 360 limit in onDraw, so the next redraw skips the overlay. That redraw
		// is requested with postInvalidate, which works off the UI thread.
		index = 361;
		this.postInvalidate();
	}

	boolean drawing = false;
	
	public int getIndex(){
		return this.index;
	}
	
	@Override
	protected void onDraw(Canvas distinctionCanvas) {
		// onDraw needs canvas and bitmap to be set before it draws with index at 360 or below. The
		// outer disc has an 80 px radius and the sweep a 60 px radius, both in pixels.
		if (index <= 360) {
			RectF area = new RectF(this.getWidth() / 2 - 80,
					this.getHeight() / 2 - 80, this.getWidth() / 2 + 80,
					this.getHeight() / 2 + 80);
			canvas.drawArc(area, 0, 360, true, ringPaint);

			darkPaint.setAlpha(50);
			RectF area0 = new RectF(this.getWidth() / 2 - 60, this.getHeight()
					/ 2 - 60, this.getWidth() / 2 + 60, this.getHeight() / 2 + 60);
			// Angles start at 3 o'clock, so -90 is the top. For example, index 90 leaves a dark
			// sector from 0° over 270° and erases the top-right quarter from -90° over 90°.
			canvas.drawArc(area0, index - 90, 360 - index, true, darkPaint);

			canvas.drawArc(area0, -90, index, true, ringPaint);
			distinctionCanvas.drawBitmap(bitmap, 0, 0, null);
		}
		super.onDraw(distinctionCanvas);
	}

	public void setDrawing(boolean drawing) {
		this.drawing = drawing;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	int index = 0;
	
	private  Runnable animationRunnable= new AlbumAnimationTask(this);
}
