package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;

import java.util.List;

/**
 * One album entry. Values are stored as given with no checks, and the strings and the list default
 * to null.
 */
public class ApiResult$TravelAlbumResult$TravelAlbum implements Transferable {

	@a_2
	String coverPicMinUrl;
	@a_2
	List<TaggedValue> destinationList;
	@a_2
	long id;
	@a_2
	int infoVersion;
	@a_2
	String name;
	@a_2
	int openType;
	/**
	 * Status is free text here, while openType is an int. Neither is checked against a fixed set.
	 */
	@a_2
	String status;
	@a_2
	String weChatCircleShareUrl;
	@a_2
	String weChatShareUrl;

	public String getCoverPicMinUrl() {
		return coverPicMinUrl;
	}

	public List<TaggedValue> getDestinationList() {
		return destinationList;
	}

	public long getId() {
		return id;
	}

	public int getInfoVersion() {
		return infoVersion;
	}

	public String getName() {
		return name;
	}

	public int getOpenType() {
		return openType;
	}

	public String getStatus() {
		return status;
	}

	public String getWeChatCircleShareUrl() {
		return weChatCircleShareUrl;
	}

	public String getWeChatShareUrl() {
		return weChatShareUrl;
	}

	public void setCoverPicMinUrl(String coverPicMinUrl) {
		this.coverPicMinUrl = coverPicMinUrl;
	}

	/**
	 * Keeps the caller's list itself, so later changes to it show through getDestinationList.
	 */
	public void setDestinationList(List<TaggedValue> destinationList) {
		this.destinationList = destinationList;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInfoVersion(int infoVersion) {
		this.infoVersion = infoVersion;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setWeChatCircleShareUrl(String weChatCircleShareUrl) {
		this.weChatCircleShareUrl = weChatCircleShareUrl;
	}

	public void setWeChatShareUrl(String weChatShareUrl) {
		this.weChatShareUrl = weChatShareUrl;
	}

}
