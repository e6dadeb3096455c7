/*
 * Click handler for FeedBackActivity that opens the feedback library's ContactActivity through an
 * explicit intent naming that class.
 */
package com.vallalia.lvtu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.umeng.fb.ContactActivity;

class ContactFeedbackClickListener implements View.OnClickListener {
final FeedBackActivity activity;

ContactFeedbackClickListener(FeedBackActivity activity) {
	this.activity = activity;
}

@SuppressLint("NewApi")
@Override
public void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(activity, ContactActivity.class);
	activity.startActivity(intent); 
	if(Build.VERSION.SDK_INT>Build.VERSION_CODES.DONUT) {
	}
}
}
