/*
 * Sync listener for the feedback screen. It refreshes the activity's reply adapter after user
 * replies are sent and ignores developer replies that arrive in a sync.
 */
package com.vallalia.lvtu;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedBackSyncListener implements Conversation.SyncListener {

	FeedBackSyncListener(FeedBackActivity feedbackactivity) {
		activity = feedbackactivity;
	}

	@Override
	public void onReceiveDevReply(List<DevReply> devReplyList) {

	}

	@Override
	public void onSendUserReply(List<Reply> userReplyList) {
		activity.adapter.notifyDataSetChanged();
	}

	final FeedBackActivity activity;

}
