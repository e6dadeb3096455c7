/*
 * Turns a daily picture-magazine reply into a list of CityInfo entries for an ObjectCallback.
 * Request failures reach deliverResult wrapped in a_2, and decode failures wrapped in f. A reply
 * with no entries posts an empty list.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.instant.CityInfo;
import com.vallalia.lvtu.protobean.feed.GetPicMagzinePerDayInfoResponse;
import com.vallalia.lvtu.protobean.feed.PicMagzinePerDayInfo;
import com.renrelor.core.b.a_2;
import com.renrelor.core.b.f;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class PicMagazineHandler implements RequestCallback {

	final ObjectCallback callback;

	PicMagazineHandler(ObjectCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		GetPicMagzinePerDayInfoResponse response;
		try {
			response = new Wire().parseFrom(LvtuHttpHelper.readProtobufBytes(httpResponse), GetPicMagzinePerDayInfoResponse.class);
		} catch (IllegalStateException e2) {
			e2.printStackTrace();
			callback.deliverResult(new f(e2));
			return;
		} catch (IOException e1) {
			e1.printStackTrace();
			callback.deliverResult(new f(e1));
			return;
		}

		List<CityInfo> results = new ArrayList<CityInfo>();
		if (response.picMagzinePerDayInfo == null) {
			callback.postSuccess(results);
			return;
		}
		for (PicMagzinePerDayInfo i : response.picMagzinePerDayInfo) {
			// Fields go to CityInfo setters with different names: jumpUrl to name, content to
			// summary, num to rank, title to cityName, url to icon and titleColor to color. Absent
			// numbers become 0.
			CityInfo result = new CityInfo();
			result.setName(i.jumpUrl);
			result.setSummary(i.content);
			result.setId(i.id == null ? 0 : i.id.intValue());
			result.setRank(i.num == null ? 0 : i.num.intValue());
			result.setCityName(i.title);
			result.setType(i.openType == null ? 0 : i.openType.intValue());
			result.setIcon(i.url);
			result.setColor(i.titleColor);
			// open type 3 is not shown
			if (i.openType == null || i.openType.intValue() != 3) {
				// A missing openType keeps the entry, which then carries type 0, and kept entries
				// stay in the reply's order.
				results.add(result);
			}
		}
		callback.postSuccess(results);
	}
}
