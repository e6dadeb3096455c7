package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.Transferable;

/**
 * One outcome of a share. Every field is an int or string taken as given, with no validation.
 */
public class ApiResult$ShareResult$Item implements Transferable {

	@a_2
	int errorCode;
	@a_2
	String errorMsg;
	/**
	 * Kept as an int rather than a boolean, so callers decide which values count as set.
	 */
	@a_2
	int isNeedAgainAccredit;
	@a_2
	int thirdCompanyType;

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public int getIsNeedAgainAccredit() {
		return isNeedAgainAccredit;
	}

	public int getThirdCompanyType() {
		return thirdCompanyType;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setIsNeedAgainAccredit(int isNeedAgainAccredit) {
		this.isNeedAgainAccredit = isNeedAgainAccredit;
	}

	public void setThirdCompanyType(int thirdCompanyType) {
		this.thirdCompanyType = thirdCompanyType;
	}

}
