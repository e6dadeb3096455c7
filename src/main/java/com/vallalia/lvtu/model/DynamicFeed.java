/*
 * Builds a feed page from JSON, turning each focusDynamicInfoList entry into a FeedItem that
 * points back to this feed.
 */
package com.vallalia.lvtu.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.vallalia.lvtu.utils.Logger;

public class DynamicFeed {

	private int total;
	private ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	private long lastItemTime;

	public static DynamicFeed fromJson(JSONObject json) {
		DynamicFeed feed = new DynamicFeed();
		try {
			// A missing or zero total leaves items empty and lastItemTime at 0 even if a list is
			// present.
			feed.total = json.has("total") ? json.getInt("total") : 0;
			if (feed.total > 0) {
				feed.lastItemTime = json.has("lastItemTimeMs") ? json
						.getLong("lastItemTimeMs") : 0L;

				if (json.has("focusDynamicInfoList")) {
					JSONArray arr = json.getJSONArray("focusDynamicInfoList");
					for (int i = 0; i < arr.length(); i++) {
						JSONObject jsonObject = arr.getJSONObject(i);
						FeedItem item = new FeedItem(feed);
						item.parse(jsonObject);
						feed.items.add(item);
					}
				}
			}
		} catch (JSONException e) {
			// A parse error is logged and swallowed; items added before the failing entry stay, so
			// callers may get a partial list.
			Logger.error("Exception", Log.getStackTraceString(e));
			
		}
		return feed;
	}



	public int getTotal() {
		return total;
	}



	public ArrayList<FeedItem> getItems() {
		return items;
	}

}
