/*
 * Turns the decoded response text into a JsonModel, passing along the owner, JSON item, tag and
 * handler captured at construction.
 */
package com.vallalia.lvtu.api.response;

import android.os.Handler;

import com.vallalia.lvtu.model.JsonModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description JSON格式解析工具类
 */
public class JsonResponseParser  extends ResponseParser<JsonModel> {

	private String tag = null;
	private JSONObject json = null;

	private Handler handler = null;

	private HashMap<String, Object> cache = null;

	private Object owner = null;

	public JsonResponseParser(Object owner, JSONObject item, String tag,
			Handler handler) {
		this.tag = tag;
		this.json = item;
		this.handler = handler;
		this.owner = owner;
	}

	@Override
	public JsonModel parseBody(String body) {
		return parseModel(body);
	}

	/**
	 * A JSONException from the JsonModel constructor is printed and the method returns null
	 * instead of throwing.
	 */
	public JsonModel parseModel(String body){
		JsonModel model = null;
		try {
			model = new JsonModel(this.owner, this.json, this.tag, this.handler, body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return model;
	}

}
