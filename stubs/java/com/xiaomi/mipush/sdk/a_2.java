/*
 * Stand-in for the Xiaomi push SDK's log switch under the obfuscated name com.xiaomi.mipush.sdk.a_2
 * that the app's code uses (a closed SDK that no registry serves): a() turns the client's log on.
 */
package com.xiaomi.mipush.sdk;

public class a_2 {
    static volatile boolean enabled = false;

    public static void a() {
        enabled = true;
    }
}
