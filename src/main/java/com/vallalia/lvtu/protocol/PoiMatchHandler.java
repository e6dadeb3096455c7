/*
 * Decodes a protobuf BatchLocatePoiResponse and turns its first matched POI into a TripInfo, which
 * postSuccess delivers. Transport failures become ProcessException, decoding failures
 * ParseException2, and a reply with no matches a ProcessException; all three reach the listener
 * through onSuccess.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.protobean.travel.BatchLocatePoiResponse;
import com.renrelor.core.exception.ParseException2;
import com.renrelor.core.exception.ProcessException;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class PoiMatchHandler implements RequestCallback {
	final ObjectCallback listener;
	PoiMatchHandler(ObjectCallback listener){
		this.listener = listener;
	}
	@Override
	public void onFailure(RequestLine line, Exception exception) {
		Exception e = new ProcessException(exception);
		listener.onSuccess(e);
	}
	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
		BatchLocatePoiResponse resp = null;
	
		try {
			byte[] byteResp = LvtuHttpHelper.readProtobufBytes(response);
			Wire wire = new Wire();
			resp = wire.parseFrom(byteResp, BatchLocatePoiResponse.class);
			
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Exception e1 = new ParseException2(e);
			listener.onSuccess(e1);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Exception e1 = new ParseException2(e);
			listener.onSuccess(e1);
			return;
		}
		// The null checks run before size(), so a missing list and an empty one both end here
		// instead of failing in get(0). When several POIs match, only entry 0 is read.
		if(resp == null || resp.matchPoiInfo == null || resp.matchPoiInfo.size() < 1){
			Exception e = new ProcessException("resp.getMatchPoiInfoCount() < 1");
			listener.onSuccess(e);
			
		} else {
		    TripInfo data = new TripInfo();
			
			// Null ids become 0 before each setter runs. The ids go to time and count setters, so
			// addressId lands in startTime and cityId in createdAt.
			data.setStartTime(resp.matchPoiInfo.get(0).addressId == null ? 0
					: resp.matchPoiInfo.get(0).addressId);
			data.setEndTime(resp.matchPoiInfo.get(0).areaId == null ? 0
					: resp.matchPoiInfo.get(0).areaId);
			data.setTag(resp.matchPoiInfo.get(0).areaName);
			data.setCreatedAt(resp.matchPoiInfo.get(0).cityId == null ? 0
					: resp.matchPoiInfo.get(0).cityId);
			data.setCityName(resp.matchPoiInfo.get(0).cityName);
			// Long.valueOf boxes the chosen value, so a countryId of 7 becomes 7L and a null one
			// becomes 0L.
			data.setTotal(Long.valueOf(resp.matchPoiInfo.get(0).countryId == null ? 0
					: resp.matchPoiInfo.get(0).countryId));
			data.setDesc(resp.matchPoiInfo.get(0).countryName);
			data.setRemark(resp.matchPoiInfo.get(0).name);
			listener.postSuccess(data);
			
		
			
		}

		
	
}}
