/*
 * Stand-in for the Xiaomi push SDK's LoggerInterface under the obfuscated name
 * com.xiaomi.c.a.d.a_2 that the app's code uses (a closed SDK that no registry serves).
 */
package com.xiaomi.c.a.d;

public interface a_2 {
    void a(String message);

    void a(String message, Throwable t);
}
