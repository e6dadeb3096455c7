/*
 * List adapter that shows the activity's feedback conversation as chat rows. It reads replies
 * straight from activity.conversation on every call, so it always reflects the current list. Rows
 * are recycled through a ReplyViewHolder stored as the view tag. Developer replies sit against the
 * parent's left edge and user replies against its right, each with its own background.
 */
package com.vallalia.lvtu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.text.SimpleDateFormat;
import java.util.List;

class ReplyAdapter extends BaseAdapter {

	public ReplyAdapter(FeedBackActivity feedbackactivity,
			Context context) {
		super();
		activity = feedbackactivity;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		List<Reply> replyList = activity.conversation.getReplyList();
		// A null reply list counts as empty, so the list shows no rows instead of failing.
		return replyList == null ? 0 : replyList.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.conversation.getReplyList().get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ReplyViewHolder replyviewholder;
		if (view == null) {
			view = inflater.inflate(0x7f0300cc, null);
			replyviewholder = new ReplyViewHolder(this);
			replyviewholder.dateView = (TextView) view
					.findViewById(0x7f0901c0);
			replyviewholder.contentView = (TextView) view
					.findViewById(0x7f0901be);
			view.setTag(replyviewholder);
		} else {
			replyviewholder = (ReplyViewHolder) view
					.getTag();
		}
		Reply reply = (Reply) activity.conversation
				.getReplyList().get(i);
		// -2 is LayoutParams.WRAP_CONTENT for both width and height, so the bubble sizes to its
		// text.
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				-2, -2);
		// 开发者回复靠左，用户回复靠右
		if (reply instanceof DevReply) {
			// Rule 9 is RelativeLayout.ALIGN_PARENT_LEFT and 11 is ALIGN_PARENT_RIGHT; creating
			// new params for each row stops a recycled view from keeping the other side's rule.
			layoutparams.addRule(9);
			replyviewholder.contentView.setLayoutParams(layoutparams);
			replyviewholder.contentView.setBackgroundResource(0x7f020281);
		} else {
			layoutparams.addRule(11);
			replyviewholder.contentView.setLayoutParams(layoutparams);
			replyviewholder.contentView.setBackgroundResource(0x7f020282);
		}
		replyviewholder.dateView.setText(SimpleDateFormat.getDateTimeInstance()
				.format(reply.getDatetime()));
		replyviewholder.contentView.setText(reply.getContent());
		return view;
	}

	/**
	 * Does not call notifyDataSetChanged itself.
	 */
	void addUserReply(String content) {
		activity.conversation.addUserReply(content);
	}

	final FeedBackActivity activity;
	Context context;
	LayoutInflater inflater;
}
