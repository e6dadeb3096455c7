package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

/**
 * Has only getters. The package-private fields can be written only by code in this package or by
 * reflection.
 */
public class ApiResult$VerificationActiveCodeResult extends LvtuJsonResult {

	@a_2
	String qcookie;
	@a_2
	String tcookie;
	@a_2
	String userId;
	@a_2
	ApiResult$UserInfo userInfo;
	@a_2
	String vcookie;

	public String getQcookie() {
		return qcookie;
	}

	public String getTcookie() {
		return tcookie;
	}

	public String getUserId() {
		return userId;
	}

	public ApiResult$UserInfo getUserInfo() {
		return userInfo;
	}

	public String getVcookie() {
		return vcookie;
	}

}
