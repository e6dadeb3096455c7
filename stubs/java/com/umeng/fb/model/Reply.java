/*
 * Stand-in for the Umeng feedback SDK's Reply (a closed SDK that no registry serves): one message of
 * a feedback conversation, written by the user unless it is a DevReply.
 */
package com.umeng.fb.model;

import java.util.Date;

public class Reply {
    final String content;
    final long datetime;
    boolean sent;

    Reply(String content, long datetime, boolean sent) {
        this.content = content;
        this.datetime = datetime;
        this.sent = sent;
    }

    public String getContent() {
        return content;
    }

    public Date getDatetime() {
        return new Date(datetime);
    }
}
