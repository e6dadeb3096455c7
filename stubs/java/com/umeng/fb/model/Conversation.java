/*
 * Stand-in for the Umeng feedback SDK's Conversation (a closed SDK that no registry serves). A small
 * working replacement: the replies are kept in the app's shared preferences. Nothing leaves the
 * process: the developer's replies are the ones the run hands in with addDevReply; each reaches the
 * conversation at its next sync, which also marks the user's replies as sent. The listener is
 * called before sync returns.
 */
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Conversation {

    public interface SyncListener {
        void onReceiveDevReply(List<DevReply> replies);

        void onSendUserReply(List<Reply> replies);
    }

    private static final List<DevReply> devReplies = new ArrayList<DevReply>();

    /** Hands in a reply from the developer; the conversation receives it at its next sync. */
    public static void addDevReply(String content) {
        synchronized (devReplies) {
            devReplies.add(new DevReply(content, System.currentTimeMillis()));
        }
    }

    private final SharedPreferences prefs;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(Context context) {
        prefs = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(prefs.getString("replies", "[]"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject o = saved.getJSONObject(i);
                if (o.getBoolean("dev")) {
                    replies.add(new DevReply(o.getString("content"), o.getLong("datetime")));
                } else {
                    replies.add(new Reply(o.getString("content"), o.getLong("datetime"), o.getBoolean("sent")));
                }
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    private void save() {
        JSONArray saved = new JSONArray();
        try {
            for (Reply reply : replies) {
                JSONObject o = new JSONObject();
                o.put("dev", reply instanceof DevReply);
                o.put("content", reply.content);
                o.put("datetime", reply.datetime);
                o.put("sent", reply.sent);
                saved.put(o);
            }
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString("replies", saved.toString()).commit();
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void addUserReply(String content) {
        replies.add(new Reply(content, System.currentTimeMillis(), false));
        save();
    }

    /** Marks the user's unsent replies as sent and returns them. */
    public List<Reply> sendUserReplies() {
        List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (!reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        save();
        return sent;
    }

    public void sync(SyncListener listener) {
        List<Reply> sent = sendUserReplies();
        List<DevReply> received;
        synchronized (devReplies) {
            received = new ArrayList<DevReply>(devReplies);
            devReplies.clear();
        }
        replies.addAll(received);
        save();
        if (listener != null) {
            listener.onReceiveDevReply(received);
            listener.onSendUserReply(sent);
        }
    }
}
