/*
 * onCreate builds the reply list with a header measured for pull-to-refresh, wires the list and
 * button listeners, and syncs once. While the screen is resumed, refreshRunnable is scheduled on
 * refreshHandler; onPause removes it. refreshReplies starts a sync and redraws the list without
 * waiting for it.
 */
package com.vallalia.lvtu;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

/**
 * The feedback conversation: the user's replies and the developer's, a box to send a new one,
 * a pull-down header to reload, and a reload every few seconds.
 */
public class FeedBackActivity extends BaseActivity {

    Conversation conversation;
    ReplyAdapter replyAdapter;
    /**
     * The same adapter object as replyAdapter; refreshReplies notifies through this field.
     */
    ReplyAdapter adapter;
    ListView replyList;
    /**
     * The same list view as replyList.
     */
    ListView listView;
    EditText replyInput;
    View pullHeader;
    /**
     * The header's measured natural height, taken before the list is laid out.
     */
    int pullDistance;
    /**
     * The header's top padding as inflated, for putting it back after a pull.
     */
    int restoredPaddingTop;
    int touchStartY;
    int refreshTicks;
    Handler refreshHandler = new Handler();
    ReplyRefreshRunnable refreshRunnable = new ReplyRefreshRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umeng_fb_activity_conversation);
        conversation = new FeedbackAgent(this).getDefaultConversation();
        replyList = (ListView) findViewById(R.id.umeng_fb_reply_list);
        listView = replyList;
        replyInput = (EditText) findViewById(R.id.umeng_fb_reply_content);
        pullHeader = getLayoutInflater().inflate(R.layout.umeng_fb_list_header, replyList, false);
        replyList.addHeaderView(pullHeader);
        // Zero specs measure the header with no size limit, so its natural height is known before
        // any layout pass.
        pullHeader.measure(0, 0);
        pullDistance = pullHeader.getMeasuredHeight();
        restoredPaddingTop = pullHeader.getPaddingTop();
        replyAdapter = new ReplyAdapter(this, this);
        adapter = replyAdapter;
        replyList.setAdapter(replyAdapter);
        replyList.setOnTouchListener(new PullRefreshTouchListener(this));
        replyList.setOnScrollListener(new FeedBackScrollListener(this));
        findViewById(R.id.umeng_fb_send).setOnClickListener(new ReplySendClickListener(this));
        findViewById(R.id.umeng_fb_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.umeng_fb_contact).setOnClickListener(new ContactFeedbackClickListener(this));
        refreshReplies();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first refresh runs one second after the screen resumes.
        refreshHandler.postDelayed(refreshRunnable, 1000);
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause so no refresh stays queued while paused.
        refreshHandler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    void refreshReplies() {
        conversation.sync(new FeedBackSyncListener(this));
        // Redraws at once from what the conversation holds; replies the sync brings come later
        // through FeedBackSyncListener.
        adapter.notifyDataSetChanged();
    }
}
