/*
 * Stand-in for the Sina Weibo SDK's WeiboAuthListener under the obfuscated name
 * com.sina.weibo.sdk.a.d that the app's code uses (a closed SDK that no registry serves):
 * a() is onCancel, a(Bundle) onComplete, a(c) onWeiboException.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.b.c;

public interface d {
    void a();

    void a(Bundle values);

    void a(c e);
}
