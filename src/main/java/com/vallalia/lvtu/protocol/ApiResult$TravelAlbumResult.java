package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

import java.util.List;

public class ApiResult$TravelAlbumResult extends LvtuJsonResult {

	/**
	 * Null until set. The stored list is returned directly, not copied.
	 */
	@a_2
	List<ApiResult$TravelAlbumResult$TravelAlbum> albumList;

	public List<ApiResult$TravelAlbumResult$TravelAlbum> getAlbumList() {
		return albumList;
	}

	public void setAlbumList(List<ApiResult$TravelAlbumResult$TravelAlbum> albumList) {
		this.albumList = albumList;
	}

}
