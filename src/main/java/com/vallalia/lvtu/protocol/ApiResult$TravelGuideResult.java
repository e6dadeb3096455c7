package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

import java.util.List;

public class ApiResult$TravelGuideResult extends LvtuJsonResult {
	/**
	 * Holds boxed Long ids, so entries may be null. The list itself is null until set.
	 */
	@a_2
	List<Long> previewEventIdList;

	public List<Long> getPreviewEventIdList() {
		return previewEventIdList;
	}

	public void setPreviewEventIdList(List<Long> previewEventIdList) {
		this.previewEventIdList = previewEventIdList;
	}

}
