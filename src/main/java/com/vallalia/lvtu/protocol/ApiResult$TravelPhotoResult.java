package com.vallalia.lvtu.protocol;

import com.c.a.a.a_2;
import com.vallalia.lvtu.model.LvtuJsonResult;

import java.util.List;

public class ApiResult$TravelPhotoResult extends LvtuJsonResult
{

	/**
	 * Null until set. The getter returns the stored list reference, not a copy.
	 */
	@a_2
	List<ApiResult$TravelPhotoResult$PhotoResult> recordList;

	public List<ApiResult$TravelPhotoResult$PhotoResult> getRecordList()
	{
		return recordList;
	}

	public void setRecordList(List<ApiResult$TravelPhotoResult$PhotoResult> recordList)
	{
		this.recordList = recordList;
	}

}
