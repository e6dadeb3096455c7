/*
 * Stand-in for the Tencent open SDK's Tencent (QQ sign-in and share; a closed SDK that no registry
 * serves). Nothing leaves the process. login completes with the account that the run sets with
 * setAccount (the start code and tests do), or cancels when none is set. Shares and API requests
 * complete at once and are kept in memory so that a run can read them back. Listeners are called
 * before the call returns.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static String[] account;
    private static final List<Bundle> shared = new ArrayList<Bundle>();

    /** Sets the account that login completes with: open id, access token and seconds to expiry. */
    public static synchronized void setAccount(String openId, String accessToken, long expiresIn) {
        account = new String[] {openId, accessToken, Long.toString(expiresIn)};
    }

    /** Removes the account: login cancels. */
    public static synchronized void clearAccount() {
        account = null;
    }

    private static synchronized String[] getAccount() {
        return account;
    }

    /** What was shared so far, oldest first; an API request's bundle carries its path as "graph_path". */
    public static List<Bundle> getShared() {
        synchronized (shared) {
            return new ArrayList<Bundle>(shared);
        }
    }

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn is the number of seconds the token stays valid. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public boolean ready(Context context) {
        return isSessionValid() && openId != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String[] a = getAccount();
        if (a == null) {
            listener.onCancel();
            return 0;
        }
        setOpenId(a[0]);
        setAccessToken(a[1], a[2]);
        JSONObject values = new JSONObject();
        try {
            values.put("ret", 0);
            values.put("openid", a[0]);
            values.put("access_token", a[1]);
            values.put("expires_in", Long.parseLong(a[2]));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
            return 0;
        }
        listener.onComplete(values);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        synchronized (shared) {
            shared.add(new Bundle(params));
        }
        listener.onComplete(okResponse());
    }

    public void requestAsync(String graphPath, Bundle params, String httpMethod, IRequestListener listener,
            Object state) {
        Bundle request = new Bundle(params);
        request.putString("graph_path", graphPath);
        synchronized (shared) {
            shared.add(request);
        }
        listener.onComplete(okResponse(), state);
    }

    private static JSONObject okResponse() {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            // cannot happen with a plain key and number
        }
        return response;
    }
}
