/*
 * Builds the JSON object of common request fields. These are fixed device, version and product
 * ids, the channel id, the request type and key, and the screen size taken from the storage util.
 */
package com.vallalia.lvtu.common;

import android.content.Context;

import com.vallalia.lvtu.core.LvtuApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于注入所有请求的公共参数
 */
public class CommonParams {

    public static JSONObject buildParams(
            Context context, String type, String key, boolean needCp) {
        JSONObject params = new JSONObject();
        try {
            // A null context yields an empty object rather than an error.
            if(context != null) {
                // add android did, vid, cid, pid
                params.put("did",  "863664000007285");
                params.put("vid",  "60001035");
                params.put("cid",  LvtuApplication.getInstance().getChannelId());
                params.put("pid",  "10010");
                // add t,cp,ke,re
                params.put("t", type);
                if(needCp)
                    params.put("cp",  0);
                else
                    params.put("cp",  0);
                params.put("ke", key);
                params.put("re",  1);
                // add ss
                StringBuilder ssb = new StringBuilder();
                ssb.append(LvtuApplication.getInstance().getStorageUtil().getWidth());
                ssb.append("x");
                ssb.append(LvtuApplication.getInstance().getStorageUtil().getHeight());
                params.put("ss",  ssb.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }


}
