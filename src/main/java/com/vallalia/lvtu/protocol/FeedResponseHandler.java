/*
 * Decodes a protobuf FeedResponse, copies its fields into a new InstantData and delivers that
 * through listener.onSuccess. Transport and decoding failures are both wrapped in ProcessException
 * and passed to the same onSuccess call, so the listener receives either an InstantData or an
 * exception. An InstantData is built only after parsing completes.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.instant.InstantData;
import com.vallalia.lvtu.protobean.feed.FeedResponse;
import com.renrelor.core.exception.ProcessException;
import com.squareup.wire.Wire;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class FeedResponseHandler implements RequestCallback {
	final ObjectCallback listener;
	FeedResponseHandler(ObjectCallback listener){
		this.listener = listener;
	}
	@Override
	public void onFailure(RequestLine line, Exception exception) {
		Exception e = new ProcessException(exception);
		listener.onSuccess(e);
	}
	@Override
	public void onSuccess(RequestLine line, HttpResponse response) {
		FeedResponse item = null;
		try {
			byte[] bytefeedResponse = LvtuHttpHelper.readProtobufBytes(response);
			Wire wire = new Wire();
			item = wire.parseFrom(bytefeedResponse, FeedResponse.class);
			
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Exception e1 = new ProcessException(e);
			listener.onSuccess(e1);
			return;
		} catch (IOException e) {
			e.printStackTrace();
			Exception e1 = new ProcessException(e);
			listener.onSuccess(e1);
			return;
		}
		
		// Each setter receives the feed field on its own line even where the names differ, for
		// example cityId goes to setStartTime and nickName to setReply. Readers of InstantData
		// find these values under the setter names.
		InstantData instant= new InstantData();
		
		// The ternary turns a null boxed number into 0 before the setter runs: an addressId of 42
		// stays 42, and a null one becomes 0. The string fields below are passed through unchanged
		// and may be null.
		instant.setId(item.addressId == null ? 0 : item.addressId);
		instant.setTitle(item.addressName);
		instant.setType(item.addressType == null ? 0 : item.addressType);
		instant.setStartTime(item.cityId == null ? 0 : item.cityId);
		instant.setCity(item.cityName);
		instant.setUpdateTime(item.continentId == null ? 0 : item.continentId);
		instant.setIcon(item.continentName);
		instant.setUpdateTime(item.countryId == null ? 0 : item.countryId);
		instant.setSubtitle(item.countryName);
		instant.setDate(item.headUrl);
		instant.setLatitude(item.lat == null ? 0 : item.lat);
		instant.setLongitude(item.lng == null ? 0 : item.lng);
		instant.setCreateTime(item.livePicId == null ? 0 : item.livePicId);
		instant.setComment(item.minUrl);
		instant.setReply(item.nickName);
		instant.setExpireTime(item.provinceId);
		instant.setAuthor(item.provinceName);
		instant.setCount(item.shotTimeMs);
		instant.setStatus(item.status == null ? 0 : item.status);
		instant.setUrl(item.url);
		instant.setSeq(item.userId == null ? 0 : item.userId);
		instant.setImageUrl(item.desc);
		instant.setSummary(item.feed_url);
		
		listener.onSuccess(instant);
	}

}
