package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

import java.util.List;

public class ApiResult$ViewTravelAlbumResult extends LvtuJsonResult
{
	/**
	 * Null until set. The getter returns the stored list itself, not a copy.
	 */
	@a_2
	List<ApiResult$ViewTravelAlbumResult$TravelAlbum> albumList;

	public List<ApiResult$ViewTravelAlbumResult$TravelAlbum> getAlbumList()
	{
		return albumList;
	}

	public void setAlbumList(List<ApiResult$ViewTravelAlbumResult$TravelAlbum> albumList)
	{
		this.albumList = albumList;
	}

}
