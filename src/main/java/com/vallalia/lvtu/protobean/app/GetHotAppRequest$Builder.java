package com.vallalia.lvtu.protobean.app;

import com.squareup.wire.Message$Builder;

public final class GetHotAppRequest$Builder extends Message$Builder<GetHotAppRequest> {
	public String userId;

	public Integer channelId;

	public GetHotAppRequest$Builder() {
	}

	public GetHotAppRequest$Builder(GetHotAppRequest request) {
		super(request);
		if (request == null)
			return;
		this.userId = request.userId;
		this.channelId = request.channelId;
	}

	/**
	 * There are no required fields, so this never fails. An unset userId or channelId stays null
	 * rather than taking its DEFAULT_ value.
	 */
	public GetHotAppRequest build() {
		return new GetHotAppRequest(this);
	}

	public GetHotAppRequest$Builder channelId(Integer channelId) {
		this.channelId = channelId;
		return this;
	}

	public GetHotAppRequest$Builder userId(String userId) {
		this.userId = userId;
		return this;
	}
}
