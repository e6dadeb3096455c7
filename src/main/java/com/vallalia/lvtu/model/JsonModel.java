/*
 * Wraps a JSONObject with an optional tag, key, extra object and Handler supplied to the full
 * constructor.
 */
package com.vallalia.lvtu.model;

import android.os.Handler;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonModel implements Serializable
{
	private JSONObject json = null;
	private String key = null;
	private JSONObject extra = null;
	private Handler callbackHandler = null;
	private Object tag = null;

	public JsonModel( final Object tag2, JSONObject extra2, String key2, Handler callbackHandler2,
			final String jsonStr
	) throws JSONException
	{
		// A null string leaves json null; a malformed string throws JSONException before any other
		// field is stored, so no instance is created.
		if (jsonStr != null)
		{
			setJson( new JSONObject( jsonStr ) );
		}

		this.tag = tag2;
		this.key = key2;
		this.extra = extra2;
		this.callbackHandler = callbackHandler2;
	}

	public JsonModel( JSONObject json )
	{
		setJson( json );
	}

	public JSONObject getJson()
	{
		return json;
	}

	public void setJson( JSONObject json )
	{
		this.json = json;
	}
}
