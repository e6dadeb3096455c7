/*
 * Stand-in for the Sina Weibo SDK's WeiboAuth (sign-in; a closed SDK that no registry serves).
 * Nothing leaves the process: anthorize completes with the account that the run sets with
 * setAccount (the start code and tests do), as the bundle "uid", "access_token", "expires_in",
 * or cancels when none is set. The listener is called before the call returns. It takes the
 * listener under its plain name and under the obfuscated one (com.sina.weibo.sdk.a.d).
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.a.d;

public class WeiboAuth {

    private static String[] account;

    /** Sets the account that sign-in completes with: user id, access token and seconds to expiry. */
    public static synchronized void setAccount(String uid, String accessToken, long expiresIn) {
        account = new String[] {uid, accessToken, Long.toString(expiresIn)};
    }

    /** Removes the account: sign-in cancels. */
    public static synchronized void clearAccount() {
        account = null;
    }

    private static synchronized Bundle values() {
        if (account == null) {
            return null;
        }
        Bundle values = new Bundle();
        values.putString("uid", account[0]);
        values.putString("access_token", account[1]);
        values.putString("expires_in", account[2]);
        return values;
    }

    private final Context context;
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        this.context = context;
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public void anthorize(WeiboAuthListener listener) {
        Bundle values = values();
        if (values == null) {
            listener.onCancel();
        } else {
            listener.onComplete(values);
        }
    }

    public void anthorize(d listener) {
        Bundle values = values();
        if (values == null) {
            listener.a();
        } else {
            listener.a(values);
        }
    }
}
