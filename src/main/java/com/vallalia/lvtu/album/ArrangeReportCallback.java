package com.vallalia.lvtu.album;

import com.vallalia.lvtu.protocol.CallbackHolder;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;

final class ArrangeReportCallback extends ObjectCallback<String> {

	ArrangeReportCallback(TaskCallback taskcallback) {
		report = taskcallback;
	}

	/**
	 * After a successful report, the living city is refetched and an upload rescan is queued.
	 * Failure only reports.
	 */
	@Override
	public void onSuccess(String s) {
		report.execute();
		ProtocolApi.fetchLivingCity(CallbackHolder.EMPTY_CALLBACK);
		ArrangeManager.requestUpload();
	}

	@Override
	public void onFailure() {
		report.fail();
	}

	final TaskCallback report;
}
