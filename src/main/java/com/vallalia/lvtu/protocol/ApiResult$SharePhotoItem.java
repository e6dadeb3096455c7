package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;
import com.vallalia.lvtu.model.Weather;

/**
 * Plain holder for one shared photo. No field is checked, so an unset number reads as 0 and an
 * unset string or weather reads as null.
 */
public class ApiResult$SharePhotoItem implements Transferable {

	@a_2
	long addressId;
	/**
	 * Coordinates are kept as text and never parsed here, so any format, range or null passes
	 * through unchanged.
	 */
	@a_2
	String addressLat;
	@a_2
	String addressLng;
	@a_2
	String addressName;
	@a_2
	long countryId;
	@a_2
	long groupAlbumId;
	@a_2
	long groupMemberId;
	@a_2
	long id;
	@a_2
	String key;
	@a_2
	String minUrl;
	/**
	 * Held as a long, so millisecond timestamps fit without overflow.
	 */
	@a_2
	long modifyTimeMs;
	@a_2
	int status;
	@a_2
	String url;
	@a_2
	Weather weather;

	public long getAddressId() {
		return addressId;
	}

	public String getAddressLat() {
		return addressLat;
	}

	public String getAddressLng() {
		return addressLng;
	}

	public String getAddressName() {
		return addressName;
	}

	public long getCountryId() {
		return countryId;
	}

	public long getGroupAlbumId() {
		return groupAlbumId;
	}

	public long getGroupMemberId() {
		return groupMemberId;
	}

	public long getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getMinUrl() {
		return minUrl;
	}

	public long getModifyTimeMs() {
		return modifyTimeMs;
	}

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public Weather getWeather() {
		return weather;
	}

	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}

	public void setAddressLat(String addressLat) {
		this.addressLat = addressLat;
	}

	public void setAddressLng(String addressLng) {
		this.addressLng = addressLng;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public void setCountryId(long countryId) {
		this.countryId = countryId;
	}

	public void setGroupAlbumId(long groupAlbumId) {
		this.groupAlbumId = groupAlbumId;
	}

	public void setGroupMemberId(long groupMemberId) {
		this.groupMemberId = groupMemberId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMinUrl(String minUrl) {
		this.minUrl = minUrl;
	}

	public void setModifyTimeMs(long modifyTimeMs) {
		this.modifyTimeMs = modifyTimeMs;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Stores the given reference, so later changes to that object show through the getter.
	 */
	public void setWeather(Weather weather) {
		this.weather = weather;
	}

}
