package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallalia.lvtu.R;

/**
 * Customizable title that can add view to left and right
 * 
 */
public class CustomTitle extends FrameLayout {

	private ViewStub stub;

	private TextView leftButton;

	private TextView rightButton;

	private TextView titleView;

	public CustomTitle(Context context) {
		super(context);
		init(context);
	}

	public CustomTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Initialize this view
	 * 
	 * @param context
	 */
	private void init(Context context) {
		// The inflated layout must hold views with the four platform ids below. Otherwise the
		// fields are null, or the casts fail if the types differ.
		LayoutInflater.from(context).inflate(R.layout.custom_title, this);

		stub = (ViewStub) findViewById(android.R.id.tabs);
		leftButton = (TextView) findViewById(android.R.id.text1);
		rightButton = (TextView) findViewById(android.R.id.text2);
		titleView = (TextView) findViewById(android.R.id.title);

	}

	/**
	 * @return the leftButton
	 */
	public TextView getLeftButton() {
		return leftButton;
	}

	/**
	 * @return the rightButton
	 */
	public TextView getRightButton() {
		return rightButton;
	}

	/**
	 * @return the titleView
	 */
	public TextView getTitleView() {
		return titleView;
	}

	/**
	 * set customize view right
	 * 
	 * @param rightButton
	 */
	public void setCustomRight(View rightButton) {
		// The default button is only hidden, so getRightButton still returns it. The new view must
		// have no parent and must already carry FrameLayout.LayoutParams, because the cast and the
		// gravity assignment need them.
		this.rightButton.setVisibility(View.GONE);

		FrameLayout.LayoutParams params = (LayoutParams) rightButton
				.getLayoutParams();
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		this.addView(rightButton);
	}

	/**
	 * set customize view left
	 * 
	 * @param leftButton
	 */
	public void setCustomeLeft(View leftButton) {
		// Same rules as setCustomRight: the view needs no parent and must already hold
		// FrameLayout.LayoutParams.
		this.leftButton.setVisibility(View.GONE);

		FrameLayout.LayoutParams params = (LayoutParams) leftButton
				.getLayoutParams();
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		this.addView(leftButton);
	}

	/**
	 * Sets the string value of the title.
	 * 
	 * @param text
	 *            the value for the title
	 */
	public void setTitle(CharSequence text) {
		titleView.setText(text);
	}
}
