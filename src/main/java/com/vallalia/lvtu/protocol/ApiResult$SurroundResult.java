package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

import java.util.List;

public class ApiResult$SurroundResult extends LvtuJsonResult {

	/**
	 * Null until set. The getter and setter share one list reference.
	 */
	@a_2
	List<ApiPost$HotelPost> hotelList;

	public List<ApiPost$HotelPost> getHotelList() {
		return hotelList;
	}

	public void setHotelList(List<ApiPost$HotelPost> hotelList) {
		this.hotelList = hotelList;
	}

}
