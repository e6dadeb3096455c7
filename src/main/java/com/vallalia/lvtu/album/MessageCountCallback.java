/*
 * Handles the message count fetch. On success it stores the new-message number and reports it; on
 * failure it reports 0 and leaves newMessageNum as it was.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class MessageCountCallback extends ObjectCallback<ApiResult.MessageCountResult> {

	MessageCountCallback(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void onSuccess(ApiResult.MessageCountResult messagecountresult) {
		service.newMessageNum = messagecountresult.getMessageNewNum();
		service.listener.onAlbumChanged(messagecountresult.getMessageNewNum());
	}

	@Override
	public void onFailure() {
		service.listener.onAlbumChanged(0);
	}

	final ArrangeService service;
}
