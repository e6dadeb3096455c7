/*
 * One text run of a FeedItem line, with content type, text and style; parse, called from
 * FeedItem.parse, sets only keys that are present.
 */
package com.vallalia.lvtu.model;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedSegment {

	final FeedItem parent;
	private int contentType;
	private String text;
	private int style;

	public FeedSegment(FeedItem feed) {
		this.parent = feed;
	}

	final void parse(JSONObject json) throws JSONException {
		if(json.has("contentType"))
			this.contentType = json.getInt("contentType");
		if(json.has("text"))
			this.text = json.getString("text");
		if(json.has("style"))
			this.style = json.getInt("style");
	}

	public String getText() {
		return text;
	}

}
