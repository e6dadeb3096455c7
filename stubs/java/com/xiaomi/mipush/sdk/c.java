/*
 * Stand-in for the Xiaomi push SDK's MiPushClient under the obfuscated name com.xiaomi.mipush.sdk.c
 * that the app's code uses (a closed SDK that no registry serves). Nothing leaves the process:
 * a(context, appId, appKey, callback) initializes and reports a registration id,
 * a(context, alias, category) sets the alias and b(context, topic, category) subscribes, each
 * answered through the callback before the call returns; both throw IllegalStateException before
 * initialization.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.UUID;

public class c {
    private static d callback;
    private static String regId;

    public static void a(Context context, String appId, String appKey, d newCallback) {
        String id;
        synchronized (c.class) {
            callback = newCallback;
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
            }
            id = regId;
        }
        b_2.log("initialize " + appId);
        newCallback.c(0, null, id);
    }

    public static void a(Context context, String newAlias, String category) {
        d target;
        synchronized (c.class) {
            if (callback == null) {
                throw new IllegalStateException("MiPush is not initialized");
            }
            target = callback;
        }
        b_2.log("set-alias " + newAlias);
        target.a("set-alias", 0, null, Collections.singletonList(newAlias));
    }

    public static void b(Context context, String topic, String category) {
        d target;
        synchronized (c.class) {
            if (callback == null) {
                throw new IllegalStateException("MiPush is not initialized");
            }
            target = callback;
        }
        b_2.log("subscribe-topic " + topic);
        target.b(0, null, topic);
    }
}
