/*
 * Stand-in for the Xiaomi push SDK's MiPushClientCallback under the obfuscated name
 * com.xiaomi.mipush.sdk.d that the app's code uses (a closed SDK that no registry serves).
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

public abstract class d {
    /** onReceiveMessage(content, alias, topic, notified) */
    public void a(String content, String alias, String topic, boolean notified) {
    }

    /** onCommandResult(command, resultCode, reason, params) */
    public void a(String command, long resultCode, String reason, List<String> params) {
    }

    /** onUnsubscribeResult(resultCode, reason, topic) */
    public void a(long resultCode, String reason, String topic) {
    }

    /** onSubscribeResult(resultCode, reason, topic) */
    public void b(long resultCode, String reason, String topic) {
    }

    /** onInitializeResult(resultCode, reason, regId) */
    public void c(long resultCode, String reason, String regId) {
    }
}
