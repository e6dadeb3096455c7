/*
 * Stand-in for the Umeng feedback SDK's DevReply (a closed SDK that no registry serves): a reply
 * from the developer.
 */
package com.umeng.fb.model;

public class DevReply extends Reply {
    DevReply(String content, long datetime) {
        super(content, datetime, true);
    }
}
