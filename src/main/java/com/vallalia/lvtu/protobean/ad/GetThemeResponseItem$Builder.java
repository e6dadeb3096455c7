package com.vallalia.lvtu.protobean.ad;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetThemeResponseItem$Builder extends Message$Builder<GetThemeResponseItem> {
	public String theme;

	public Long startTime;

	public Long endTime;

	public List<GetAppAdResponseItem> adList;

	public GetThemeResponseItem$Builder() {
	}

	public GetThemeResponseItem$Builder(GetThemeResponseItem item) {
		super(item);
		if (item == null)
			return;
		this.theme = item.theme;
		this.startTime = item.startTime;
		this.endTime = item.endTime;
		this.adList = GetThemeResponseItem.copyOf(item.adList);
	}

	public GetThemeResponseItem$Builder adList(List<GetAppAdResponseItem> list) {
		// checkForNulls rejects null elements. Assigning the public adList field directly skips
		// that check.
		this.adList = checkForNulls(list);
		return this;
	}

	/**
	 * This fails if theme, startTime or endTime is still null. adList may stay null.
	 */
	public GetThemeResponseItem build() {
		checkRequiredFields();
		return new GetThemeResponseItem(this);
	}

	public GetThemeResponseItem$Builder endTime(Long endTime) {
		this.endTime = endTime;
		return this;
	}

	public GetThemeResponseItem$Builder startTime(Long startTime) {
		this.startTime = startTime;
		return this;
	}

	public GetThemeResponseItem$Builder theme(String theme) {
		this.theme = theme;
		return this;
	}
}
