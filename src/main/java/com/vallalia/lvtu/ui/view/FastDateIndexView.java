/*
 * Draws a vertical strip of labels from a string resource array, marks one with a bubble and lets
 * touches pick a label. onDraw lays the strip out from the current height and stores topLimit and
 * bottomLimit; onTouchEvent reuses those limits to turn a touch Y into an index, so touch mapping
 * follows the last draw. setAdapter must be called before the first draw or touch. The
 * SeasonManager seeds the highlight, and only an index it reports as having photos moves the
 * bubble or reaches the listener.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.ui.adapter.SeasonManager;

/**
 * <p>
 * 日期快速索引
 * </p>
 * 
 * <p>
 * 外部通过{@link #setAdapter(SeasonManager)}注入一个{@link SeasonManager}对象
 * 
 * <p>
 * 默认：两个Item间的Gap是Item高度的1/3、顶部和底部各空出15px
 * 
 * <p>
 * 支持用户xml属性textSize进行文字大小的配置，但默认间距始终是固定的 Item高度 = (availableH - top -
 * bottom) / (count-1+(count+1)/3);<br>
 * Gap = (availableH - top - bottom) / (count-1+(count+1)/3) / 3;
 * 
 * <p>
 * 在Item高度大于view的可用宽度时，Item高度取可用宽度，并重新计算Gap<br>
 * Gap = (availableH - top - bottom - Item高度 * (count-1)) / (count+1)
 */
public class FastDateIndexView extends View {
	private String letters[];
	private int letterCount;
	private Paint textPaint;
	private NinePatchDrawable bubble;
	private int normalColor, highlightColor;
	private boolean touching;
	private TouchCallback touchListener;
	private float touchY;
	private int currentPos = -1;
	private int oldPos = -1;
	private Rect bubbleRect, anchorRect;
	private float bottomLimit;
	private float topLimit;
	private final float gapRatio = 1f / 3;
	private final float topMargin = 15;
	private final float bottomMargin = 15;
	private float gap;
	private float itemHeight;
	private int textSize;
	private SeasonManager adapter;

	public FastDateIndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
		// custom
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FastDateIndexView);
		// Falls back to 18 pixels when the layout sets no textSize.
		textSize = a.getDimensionPixelSize(
				R.styleable.FastDateIndexView_android_textSize, 18);
		a.recycle();
	}

	public FastDateIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// custom
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FastDateIndexView);
		textSize = a.getDimensionPixelSize(
				R.styleable.FastDateIndexView_android_textSize, 18);
		a.recycle();
	}

	public FastDateIndexView(Context context) {
		super(context);
		init(context);
		textSize = 18;
	}

	private void init(Context context) {
		letters = context.getResources().getStringArray(
				R.array.simplified_alphabet);
		letterCount = letters.length;
		bubble = (NinePatchDrawable) context.getResources().getDrawable(
				R.drawable.aa_0005);
		normalColor = context.getResources().getColor(
				R.color.fast_date_index_text);
		highlightColor = context.getResources().getColor(
				R.color.fast_date_index_text_hightlight);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(normalColor);
		textPaint.setStyle(Style.FILL);
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setFakeBoldText(true);

		bubbleRect = new Rect();
		anchorRect = new Rect();
	}

	/**
	 * Only records the index; the bubble moves on the next draw, and only if the adapter reports
	 * photos for that period.
	 */
	public void selectDate(Long date) {
		currentPos = adapter.findPeriodIndex(date);
		invalidate();
	}

	public int getOldPos() {
		return oldPos;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float availableH = getHeight() - getPaddingTop() - getPaddingBottom();
		// Spreads the height over count-1 items and count+1 gaps of a third of an item. With 400
		// px left after the margins and 9 labels, the divisor is 8 + 10/3 ≈ 11.33, giving items of
		// about 35.3 and gaps of about 11.8.
		itemHeight = (availableH - topMargin - bottomMargin)
				/ (letterCount - 1 + (letterCount + 1) * gapRatio);
		gap = gapRatio * itemHeight;
		// need divide
		if (itemHeight > getWidth() - getPaddingRight() - getPaddingLeft()) {
			// Caps the item at the content width and gives the leftover height to the gaps; at
			// width 30 the example gives gap (400 - 30*8) / 10 = 16.
			itemHeight = getWidth() - getPaddingRight() - getPaddingLeft();
			gap = (availableH - topMargin - bottomMargin - itemHeight
					* (letterCount - 1))
					/ (letterCount + 1);
		}
		float x = getWidth() / 2;
		float baselineStartY = (int) (getPaddingTop() + gap + topMargin);
		textPaint.setTextSize(textSize);
		anchorRect.left = getWidth() / 2;
		anchorRect.top = (int) (getPaddingTop() + gap + topMargin);
		anchorRect.right = getWidth() / 2;
		anchorRect.bottom = anchorRect.top;
		topLimit = anchorRect.bottom + gap / 2;
		for (int i = 0; i < letterCount; i++) {
			float y;
			// Both branches give anchor + i*(itemHeight + gap), so label 0 sits on the anchor and
			// each later label is one item plus one gap lower.
			if (1 == i) {
				y = anchorRect.bottom + gap + itemHeight;
			} else {
				y = anchorRect.bottom + gap + itemHeight
						+ (i - 1) * (itemHeight + gap);
			}
			if (letterCount - 2 == i) {
				// Half a gap below the second-last label; touches below it select the last label.
				bottomLimit = (float) (y + gap / 2);
			}
			canvas.drawText(letters[i], x, y, textPaint);
		}

		// The first draw seeds the highlight from the adapter's latest period; later draws follow
		// currentPos only when that period has photos.
		if (oldPos < 0) { // 初始化
			oldPos = adapter.findLatestPeriodIndex();
		} else if (adapter.hasPhotoInPeriod(currentPos)) {
			oldPos = currentPos;
		}

		// Works out to two gaps above the highlighted label's baseline. The bubble is three gaps
		// tall, so it reaches one gap below the baseline, and text drawn at y + 2*gap lands on
		// that baseline.
		float y = anchorRect.bottom + itemHeight - gap
				+ (oldPos - 1) * (itemHeight + gap);
		bubbleRect.set(getPaddingLeft(), (int) y, getWidth()
				- getPaddingRight(), (int) (y + 3 * gap));
		bubble.setBounds(bubbleRect);
		bubble.draw(canvas);
		textPaint.setColor(highlightColor);
		canvas.drawText(letters[oldPos], x, y + 2 * gap, textPaint);

		// The paint and rects are reused by every draw, so the colour is restored and the rects
		// cleared here.
		textPaint.setColor(normalColor);
		bubbleRect.setEmpty();
		anchorRect.setEmpty();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			break;
		case MotionEvent.ACTION_DOWN:
			touching = true;
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			break;
		default:
			break;
		}
		if (touchListener != null) {
			touchY = e.getY();
			currentPos = 0;
			if (touchY <= topLimit) {
				currentPos = 0;
			} else if (touchY >= bottomLimit) {
				currentPos = letterCount - 1;
			} else {
				// Equals bottomLimit - topLimit, split into count-2 slots for indexes 1 to
				// count-2. With limits 50 and 330 and 9 labels, each slot is 40 px, and a touch at
				// 135 gives floor(85/40)+1 = 3.
				float contentHeight = getHeight() - topLimit
						- (getHeight() - bottomLimit);
				float itemHeight = contentHeight / (letterCount - 2);
				currentPos = (int) ((touchY - topLimit) / itemHeight);
				currentPos++;
				if (currentPos <= 1) {
					currentPos = 1;
				} else if (currentPos >= letterCount - 1) {
					currentPos = letterCount - 2;
				}
			}
			if (adapter.hasPhotoInPeriod(currentPos)) {
				touchListener.onTouch(e, currentPos, letters[currentPos]);
			}
		}
		invalidate();
		// Consumes every event so move and up events keep arriving after the down.
		return true;
	}

	public void setAdapter(SeasonManager adapter) {
		this.adapter = adapter;
	}

	public void setOldPos(int oldPos) {
		this.oldPos = oldPos;
	}

	public void setOnTouchLetterListener(TouchCallback touchListener) {
		this.touchListener = touchListener;
	}
}
