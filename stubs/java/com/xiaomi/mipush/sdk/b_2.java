/*
 * Stand-in for the Xiaomi push SDK's Logger under the obfuscated name com.xiaomi.mipush.sdk.b_2
 * that the app's code uses (a closed SDK that no registry serves): a(logger) sets where the
 * client's log lines go.
 */
package com.xiaomi.mipush.sdk;

public class b_2 {
    private static com.xiaomi.c.a.d.a_2 logger;

    public static synchronized void a(com.xiaomi.c.a.d.a_2 newLogger) {
        logger = newLogger;
    }

    static synchronized void log(String message) {
        if (logger != null && a_2.enabled) {
            logger.a(message);
        }
    }
}
