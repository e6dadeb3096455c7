/*
 * Stand-in for the Sina Weibo SDK's WeiboException under the obfuscated name com.sina.weibo.sdk.b.c
 * that the app's code uses (a closed SDK that no registry serves).
 */
package com.sina.weibo.sdk.b;

public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
