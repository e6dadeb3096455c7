package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

public class ApiResult$SystemCheckResult extends LvtuJsonResult {

	@a_2
	String hotelSurroundTip;
	/**
	 * Flag kept as an int rather than a boolean. Any value is accepted, and 0 is read when it is
	 * never set.
	 */
	@a_2
	int isAgreeSSP;

	public String getHotelSurroundTip() {
		return hotelSurroundTip;
	}

	public int getIsAgreeSSP() {
		return isAgreeSSP;
	}

	public void setHotelSurroundTip(String hotelSurroundTip) {
		this.hotelSurroundTip = hotelSurroundTip;
	}

	public void setIsAgreeSSP(int isAgreeSSP) {
		this.isAgreeSSP = isAgreeSSP;
	}

}
