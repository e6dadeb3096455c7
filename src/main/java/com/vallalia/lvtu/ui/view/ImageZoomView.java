package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * A view that is responsible for drawing the zoomed photo the user is
 * viewing.
 * 
 */
public class ImageZoomView extends View implements View.OnTouchListener,
		Observer {

	private float lastDistance;
	private float lastX;
	private float lastY;
	private final Paint paint;

	private final Rect srcRect, dstRect;
	private ZoomState zoomState;
	private float baseZoom = 0;

	private int halfWidth;
	private int halfHeight;
	private boolean atLeft = false;
	private boolean atRight = false;
	private boolean atTop = false;
	private boolean atBottom = false;
	private float minZoom;
	private float maxZoom;

	private float zoomPercent;

	private PullStateListener limitListener;

	private Bitmap image;

	/**
	 * The width/height ratio of the bitmap divided by the width/height ratio
	 * of the view.
	 */
	private float aspectRatio;

	/**
	 * Instantiates a new graphical view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Filtering smooths the bitmap when drawBitmap scales it.
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		srcRect = new Rect();
		dstRect = new Rect();

		setOnTouchListener(this);
	}

	/**
	 * Compute the Euclidean distance between the two points (x0,y0) and (x1,
	 * y1).
	 * 
	 * @param x0
	 *            the first x-value
	 * @param x1
	 *            the second x-value
	 * @param y0
	 *            the first y-value
	 * @param y1
	 *            the second y-value
	 * @return the Euclidean distance between (x0, y0) and (x1, y1)
	 */
	private float distance(float x0, float x1, float y0, float y1) {
		// Argument order is x0, x1, y0, y1, not two points in sequence.
		return (float) Math.pow(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2),
				0.5);
	}

	/**
	 * This is a helper method used by onLayout and setImage that updates
	 * aspectRatio.
	 */
	private void updateAspectRatio() {
		if (image != null) {
			// Example: an 800x600 image in a 400x600 view gives 1.333 / 0.667 = 2. onLayout
			// recomputes it, so a value set before layout, when the size is 0, is replaced.
			aspectRatio = ((float) image.getWidth() / image.getHeight())
					/ ((float) getWidth() / getHeight());
		}
	}

	/**
	 * Report to the limit listener whether zooming further in or out is
	 * possible. If the zoom level is within the bounds, set the base zoom level
	 * to the user-specified pinch zoom and return true. Otherwise return false.
	 * 
	 * @param baseZoom
	 *            the proposed pinch zoom level
	 * @return true if the zoom level was valid. Otherwise false.
	 */
	private boolean applyZoom(float baseZoom) {
		// Needs a limit listener and a non-zero zoomPercent. The header and footer flags tell
		// whether one more zoomPercent step in or out stays within bounds. With base 2, percent
		// 1.5 and max 3: 3 is not over 3, so the header flag is true.
		float zoomInAmount = baseZoom * zoomPercent;
		float zoomOutAmount = baseZoom / zoomPercent;
		if (zoomInAmount > maxZoom) {
			limitListener.onHeaderStateChanged(false);
		} else {
			limitListener.onHeaderStateChanged(true);
		}
		if (zoomOutAmount < minZoom) {
			limitListener.onFooterStateChanged(false);
		} else {
			limitListener.onFooterStateChanged(true);
		}
		// The flags are reported before this check, so even a rejected zoom updates the listener.
		// The base scale is then left unchanged.
		if (!(baseZoom >= minZoom && baseZoom <= maxZoom)) {
			return false;
		}

		this.zoomState.setBaseScale(baseZoom);
		return true;
	}

	/**
	 * Check if scrolling in the x-direction is possible without showing the
	 * blank space outside the photograph.
	 * 
	 * @param moveToRight
	 *            moving to right
	 * @return true if x-scrolling is allowed
	 */
	private boolean canScrollX(boolean moveToRight) {
		return !((atLeft && !moveToRight) || (atRight && moveToRight));
	}

	/**
	 * Check if scrolling in the y-direction is possible without showing the
	 * blank space outside the photograph.
	 * 
	 * @param moveToDown
	 *            move to down
	 * @return true if y-scrolling is allowed
	 */
	private boolean canScrollY(boolean moveToDown) {
		return !((atTop && !moveToDown) || (atBottom && moveToDown));
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	public float getMinZoom() {
		return minZoom;
	}

	public float getZoomPercent() {
		return zoomPercent;
	}

	/**
	 * Re-compute the dstRect and scrRect variables based on the current image
	 * width/height, base zoom level, and pinch-zoom level.
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		if (image == null || zoomState == null) {
			return;
		}

		int viewWidth = getWidth();
		int viewHeight = getHeight();
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();

		float viewCenterX = zoomState.getOffsetX();
		float viewCenterY = zoomState.getOffsetY();

		final float zoomInLevel = zoomState.zoomIn(aspectRatio);
		final float zoomOutLevel = zoomState.zoomOut(aspectRatio);

		// Scale is screen pixels per image pixel. Example: a 400 px view, an 800 px image and a
		// level of 1 give 0.5. With offset 0.5 the source spans 400-400 = 0 to 800.
		float scaleX = viewWidth * zoomInLevel / imageWidth;
		float scaleY = viewHeight * zoomOutLevel / imageHeight;

		srcRect.left = (int) (viewCenterX * imageWidth - viewWidth
				/ (2 * scaleX));
		srcRect.top = (int) (viewCenterY * imageHeight - viewHeight
				/ (2 * scaleY));
		srcRect.right = (int) (srcRect.left + viewWidth / scaleX);
		srcRect.bottom = (int) (srcRect.top + viewHeight / scaleY);

		dstRect.left = 0;
		dstRect.top = 0;
		dstRect.right = viewWidth;
		dstRect.bottom = viewHeight;

		// If the rectangle of the portion of the photograph that we
		// are trying to display is outside of the photograph bounds,
		// we clip it to the photograph and shrink the dstRect
		// bounds by the matching amount, leaving the rest of the
		// canvas blank. For example, if we want to display a portion
		// of the photograph that starts at -5 (5 pixels to the left
		// of the left edge) and the view scaling does not require us
		// to change the photograph coordinates to screen coordinates,
		// then we increase the left edge coordinate in the canvas
		// bounds by 5 to account for this. Otherwise the scroll limit
		// flags are set when half of the photograph has left the view.
		resetLimits();

		if (srcRect.left < 0) {
			dstRect.left += -srcRect.left * scaleX;
			srcRect.left = 0;
		} else if (srcRect.left > image.getWidth() - halfWidth) {
			atLeft = true;
		}

		if (srcRect.right > imageWidth) {
			dstRect.right -= (srcRect.right - imageWidth) * scaleX;
			srcRect.right = imageWidth;
		} else if (srcRect.right < 0 + halfWidth) {
			atRight = true;
		}

		if (srcRect.top < 0) {
			dstRect.top += -srcRect.top * scaleY;
			srcRect.top = 0;
		} else if (srcRect.top > image.getHeight() - halfHeight) {
			atTop = true;
		}

		if (srcRect.bottom > imageHeight) {
			dstRect.bottom -= (srcRect.bottom - imageHeight) * scaleY;
			srcRect.bottom = imageHeight;
		} else if (srcRect.bottom < 0 + halfHeight) {
			atBottom = true;
		}

		canvas.drawBitmap(image, srcRect, dstRect, paint);
	}

	/**
	 * The flags describe only the last drawn frame and are rebuilt on every draw.
	 */
	private void resetLimits() {
		atLeft = false;
		atRight = false;
		atTop = false;
		atBottom = false;
	}

	/**
	 * The view has been laid out. Update the aspectRatio instance variable to
	 * reflect the new ratio.
	 * 
	 * @see View#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateAspectRatio();
	}

	/**
	 * A callback that is invoked when a touch event occurs on the view.
	 * 
	 * @see android.view.View.OnTouchListener#onTouch
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int action = event.getAction();
		final int pointCount = event.getPointerCount();
		if (pointCount == 1) {

			float x = event.getX();
			float y = event.getY();

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// Deltas are fractions of the view size, because offsets are fractions of the
				// image. Subtracting makes the image follow the finger.
				float dx = (x - lastX) / v.getWidth();
				float dy = (y - lastY) / v.getHeight();
				// Scrolling is blocked only toward a flagged edge; moving away from it is always
				// allowed.
				if (canScrollX(x - lastX > 0)) {
					zoomState.setOffsetX(zoomState.getOffsetX() - dx);
				}
				boolean moveToDown = (y - lastY > 0);
				if (canScrollY(moveToDown)) {
					zoomState.setOffsetY(zoomState.getOffsetY() - dy);
				}
				zoomState.notifyObservers();

				lastX = x;
				lastY = y;
				break;
			}

		} else if (pointCount == 2) {
			float x0;
			float x1;
			float y0;
			float y1;
			try {
				x0 = event.getX(0);
				y0 = event.getY(0);
				x1 = event.getX(1);
				y1 = event.getY(1);
			} catch (Exception e) {
				return false;
			}

			float distance = distance(x0, x1, y0, y1);
			switch (action) {
			case MotionEvent.ACTION_MOVE: {
				final float scaleDiff = distance - lastDistance;

				final float percentChange = scaleDiff / lastDistance;

				// Exponential mapping: an equal distance gives 1, and 100 to 120 px gives 5^0.2,
				// about 1.38. lastDistance comes from the pointer-down case. If it is 0, the ratio
				// is infinite.
				final float percentScale = (float) Math.pow(5, percentChange);

				float newBaseZoom = zoomState.getBaseScale() * percentScale;

				applyZoom(newBaseZoom);

				zoomState.notifyObservers();

				lastDistance = distance;
			}
				break;
			case MotionEvent.ACTION_POINTER_1_DOWN:
			case MotionEvent.ACTION_POINTER_2_DOWN:
				lastDistance = distance;
				break;
			case MotionEvent.ACTION_POINTER_1_UP:
				// the second pointer stays down and continues the drag
				lastX = x1;
				lastY = y1;
				break;
			// The first pointer stays down and continues the drag.
			case MotionEvent.ACTION_POINTER_2_UP:
				lastX = x0;
				lastY = y0;

				break;

			}

		}

		return true;
	}

	/**
	 * zoomState and a non-null image are required. halfWidth and halfHeight are in image pixels
	 * and set the edge flags in onDraw.
	 */
	public void setImage(Bitmap image) {
		this.image = image;
		updateAspectRatio();
		invalidate();

		baseZoom = zoomState.getBaseScale();

		halfWidth = image.getWidth() / 2;
		halfHeight = image.getHeight() / 2;
	}

	public void setLimitLitener(PullStateListener limitListener) {
		this.limitListener = limitListener;
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setMinZoom(float minZoom) {
		this.minZoom = minZoom;
	}

	public void setZoomPercent(float zoomPercent) {
		this.zoomPercent = zoomPercent;
	}

	/**
	 * Detaching from the previous state stops it from triggering redraws here. s must not be null.
	 */
	public void setZoomState(ZoomState s) {

		if (this.zoomState != null)
			this.zoomState.deleteObserver(this);

		this.zoomState = s;
		this.zoomState.addObserver(this);

		invalidate();
	}

	/**
	 * The zoomState was changed and observed. The imageView needs to be
	 * redrawn.
	 */
	@Override
	public void update(Observable observable, Object data) {
		invalidate();
	}

}
