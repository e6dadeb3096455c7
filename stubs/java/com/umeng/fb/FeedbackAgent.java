/*
 * Stand-in for the Umeng feedback SDK's FeedbackAgent (a closed SDK that no registry serves): gives
 * the app's feedback conversation, one per application. sync() sends the replies the user wrote;
 * the developer's replies arrive with Conversation.sync(listener).
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

import java.util.Map;
import java.util.WeakHashMap;

public class FeedbackAgent {
    private static final Map<Context, Conversation> conversations = new WeakHashMap<Context, Conversation>();

    private final Conversation conversation;

    public FeedbackAgent(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (conversations) {
            Conversation c = conversations.get(app);
            if (c == null) {
                c = new Conversation(app);
                conversations.put(app, c);
            }
            conversation = c;
        }
    }

    public Conversation getDefaultConversation() {
        return conversation;
    }

    public void sync() {
        conversation.sendUserReplies();
    }
}
