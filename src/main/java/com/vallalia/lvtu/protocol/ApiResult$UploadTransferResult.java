package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

/**
 * Three independent strings. Any of them may be null if never set, and none is validated.
 */
public class ApiResult$UploadTransferResult extends LvtuJsonResult {

	@a_2
	String fetchCode;
	@a_2
	String shortUrl;
	@a_2
	String tip;

	public String getFetchCode() {
		return fetchCode;
	}

	public String getShortUrl() {
		return shortUrl;
	}

	public String getTip() {
		return tip;
	}

	public void setFetchCode(String fetchCode) {
		this.fetchCode = fetchCode;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

}
