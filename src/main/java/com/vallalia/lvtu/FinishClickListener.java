/*
 * Click handler that closes FeedBackActivity without setting a result, whichever view was clicked.
 */
package com.vallalia.lvtu;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
final FeedBackActivity activity;

FinishClickListener(FeedBackActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View v) {
	activity.finish();
}
}
