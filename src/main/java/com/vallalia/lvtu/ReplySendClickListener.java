/*
 * Send-button handler for FeedBackActivity. It trims the input, and if any text remains it clears
 * the field, adds the text as a user reply, refreshes the replies and hides the keyboard. Blank or
 * whitespace-only input does nothing.
 */
package com.vallalia.lvtu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ReplySendClickListener implements View.OnClickListener {
final FeedBackActivity activity;

ReplySendClickListener(FeedBackActivity activity) {
	this.activity = activity;
}

public void onClick(View v) {
	String content = activity.replyInput.getEditableText().toString().trim();
	if (!TextUtils.isEmpty(content)) {
		activity.replyInput.getEditableText().clear();
		activity.replyAdapter.addUserReply(content);
		activity.refreshReplies();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(activity.replyInput.getWindowToken(), 0); 
	}
}
}
