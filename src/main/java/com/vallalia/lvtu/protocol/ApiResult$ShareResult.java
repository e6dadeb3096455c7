package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

import java.util.List;

public class ApiResult$ShareResult extends LvtuJsonResult {

	/**
	 * Null until set. The getter hands back the stored list itself, not a copy.
	 */
	@a_2
	List<ApiResult$ShareResult$Item> shareResultList;

	public List<ApiResult$ShareResult$Item> getShareResultList() {
		return shareResultList;
	}

	public void setShareResultList(List<ApiResult$ShareResult$Item> shareResultList) {
		this.shareResultList = shareResultList;
	}

}
