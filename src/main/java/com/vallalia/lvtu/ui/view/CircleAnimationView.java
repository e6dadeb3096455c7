/*
 * Draws a circular progress ring in one of three states, chosen by the last call made. In prepare,
 * it shows a grey full ring with an orange arc of prepareProgress percent. In progress, it shows
 * an orange ring with a green arc of progress percent, and in done a full green ring. Each setter
 * stores its value, switches state and invalidates, so onDraw alone decides what is painted.
 * SpinAnimation rotates the whole view about its centre; the animation checks state and
 * prepareProgress on every frame and cancels itself once either leaves the prepare-at-25 setup.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.View;

import com.vallalia.lvtu.R;

public class CircleAnimationView extends View {
	private final int statePrepare = 0;
	private final int stateProgress = 1;
	private final int stateDone = 2;
	private int state = 0;

	public CircleAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = statePrepare;
		init();
	}

	private Paint paint = null;
	/**
	 * Static, so every instance uses the dimension read by the most recently constructed one.
	 */
	private static int strokeWidth = 0;
	private RectF arcRect = new RectF();
	private RectF spareRect = new RectF();
	private int prepareProgress = 0;
	private int progress = 0;

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		Resources resources = getResources();
		strokeWidth = (int) resources
				.getDimension(R.dimen.circle_stroke_width);
	}

	/**
	 * Turns the prepare ring while nothing can be counted yet; the first draw after a new progress
	 * value (other than its own 25) or finish() stops it.
	 */
	public void SpinAnimation() {
		state = statePrepare;
		prepareProgress = 25;
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f) {
			@Override
			public boolean getTransformation(long currentTime, Transformation outTransformation) {
				// Checked on every frame, so setProgress, finish or setPrepareProgress with any
				// value other than 25 stops the spin without keeping a reference to the animation.
				if (state != statePrepare || prepareProgress != 25) {
					cancel();
				}
				return super.getTransformation(currentTime, outTransformation);
			}
		};
		spin.setDuration(1000);
		spin.setRepeatCount(Animation.INFINITE);
		spin.setInterpolator(new LinearInterpolator());
		startAnimation(spin);
		invalidate();
	}

	public void finish() {
		state = stateDone;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insets by half the stroke so the stroke, which is centred on the arc path, stays inside
		// the view; the division is integer, so a stroke of 5 gives an inset of 2.
		arcRect.left = strokeWidth / 2;
		arcRect.right = this.getMeasuredWidth() - strokeWidth / 2;
		arcRect.top = strokeWidth / 2;
		arcRect.bottom = this.getMeasuredHeight() - strokeWidth / 2;

		if (state == statePrepare) {
			paint.setARGB(255, 217, 217, 217);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawArc(arcRect, 0, 360, false, paint);
			paint.setARGB(255, 255, 152, 51);
			paint.setStrokeWidth(strokeWidth);
			// Starts at 270 degrees, the top of the ring, and sweeps clockwise; multiplying before
			// dividing keeps integer precision, so 25 gives 90 degrees and 33 gives 118.
			canvas.drawArc(arcRect, 270, 360 * prepareProgress / 100, false,
					paint);
		} else if (state == stateProgress) {
			paint.setARGB(255, 255, 152, 51);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawArc(arcRect, 0, 360, false, paint);
			paint.setARGB(255, 70, 192, 84);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawArc(arcRect, 270, 360 * progress / 100, false, paint);
		} else if (state == stateDone) {
			paint.setARGB(255, 70, 192, 84);
			paint.setStyle(Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawArc(arcRect, 0, 360, false, paint);
		}
	}

	public void setPrepareProgress(int progress) {
		state = statePrepare;
		this.prepareProgress = progress;
		this.invalidate();
	}

	public void setProgress(int progress) {
		state = stateProgress;
		this.progress = progress;
		this.invalidate();
	}
}
