/*
 * Counts developer replies from a feedback sync into MyFragment.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.core.LvtuApplication;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackSyncListener implements Conversation.SyncListener {

    final MyFragment fragment;

    FeedbackSyncListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveDevReply(List<DevReply> list) {

        // A null or empty list changes nothing. Otherwise the size is added (a count of 2 plus 3
        // replies gives 5), saved as an application extra, and message 17 shows it on the badge.
        if ((list != null) && (list.size() > 0)) {
            fragment.feedbackCount = fragment.feedbackCount + list.size();
            LvtuApplication.getInstance().setExtra("FeedBackNewMessage", fragment.feedbackCount);
            fragment.getHandler().sendEmptyMessage(17);
        }
    }

    @Override
    public void onSendUserReply(List<Reply> list) {

    }
}
