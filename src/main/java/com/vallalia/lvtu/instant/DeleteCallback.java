/*
 * Handles the reply to an unfollow request. Success or failure, it closes the confirm dialog and
 * shows a short toast. Only on success does it notify the adapter's change listener.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.utils.ToastUtils;

class DeleteCallback extends ObjectCallback<Boolean> {
    final DeleteConfirmListener parent;
	
	DeleteCallback(DeleteConfirmListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onSuccess(Boolean arg) {
		parent.dialog.cancel();
		ToastUtils.showShort(parent.listener.adapter.context, "删除成功");
		parent.listener.adapter.changeListener.onDataChanged();
	}
	
	@Override
	public void onFailure() {
		parent.dialog.cancel();
		ToastUtils.showShort(parent.listener.adapter.context, "删除失败");
	}
}
