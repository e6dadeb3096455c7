/*
 * One feed entry filled from JSON by parse, which DynamicFeed.fromJson calls once per list entry;
 * each field is set only when its key is present, so absent keys keep Java defaults. Author
 * details come from a nested userInfo object, and each lineList entry becomes a FeedSegment
 * pointing back to this item. JSON errors propagate to the caller.
 */
package com.vallalia.lvtu.model;

import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedItem {

	/**
	 * Set once at construction; links the item to the DynamicFeed that parsed it.
	 */
	final DynamicFeed parent;
	private int type;
	private String userId;
	private String headUrl;
	private String nickName;
	private int daren;
	private int gender;
	private long commentId;
	private Resource image;

	public void setImage(Resource image) {
		this.image = image;
	}

	public Resource getImage() {
		return image;
	}

	public void setCompressedImage(CompressedResource compressedImage) {
		this.compressedImage = compressedImage;
	}

	public CompressedResource getCompressedImage() {
		return compressedImage;
	}

	private CompressedResource compressedImage;
	private String itemTime;
	private String linkUrl;
	private ArrayList<FeedSegment> lines;

	public FeedItem(DynamicFeed feed) {
		this.parent = feed;
	}

	void parse(JSONObject json) throws JSONException {
		if (json.has("type"))
			this.type = json.getInt("type");
		
		if (json.has("userId"))
			this.userId = json.getString("userId");

		// Without userInfo, headUrl and nickName stay null and daren and gender stay 0.
		if(json.has("userInfo")){
			JSONObject userInfo = json.getJSONObject("userInfo");
			if(userInfo.has("headUrl"))
				this.headUrl = userInfo.getString("headUrl");
			if(userInfo.has("nickName"))
				this.nickName = userInfo.getString("nickName");
			if(userInfo.has("isDaren"))
				this.daren = userInfo.getInt("isDaren");
			if(userInfo.has("gender"))
				this.gender = userInfo.getInt("gender");
		}
		
		if(json.has("commentId"))
			this.commentId = json.getLong("commentId");

		if(json.has("itemTime"))
			this.itemTime = json.getString("itemTime");
		
		if(json.has("linkUrl"))
			this.linkUrl = json.getString("linkUrl");
		
		// lines stays null when lineList is missing but becomes an empty list when lineList is an
		// empty array, so callers of getLines must handle both.
		if(json.has("lineList")){
			lines = new ArrayList<FeedSegment>();
			JSONArray arr = json.getJSONArray("lineList");
			for(int i=0;i<arr.length();i++){
				JSONObject seg = arr.getJSONObject(i);
				FeedSegment segment = new FeedSegment(this);
				segment.parse(seg);
				lines.add(segment);
			}
		}
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public ArrayList<FeedSegment> getLines() {
		return lines;
	}
}
