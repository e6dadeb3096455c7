/*
 * Stands between a request and an ObjectCallback registered with BaseFragment.registerCallback,
 * forwarding a result only while the callback is still in the fragment's pendingRequests and not
 * cancelled. Removing it first means a second delivery, or one after onDestroyView cleared the
 * list, is dropped.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ObjectCallback;

class ProtocolCallbackWrapper<T> extends ObjectCallback<T> {
	ProtocolCallbackWrapper(BaseFragment fragment, ObjectCallback<T> callback) {
		this.owner = fragment;
		this.callback = callback;
	}
	final ObjectCallback<T> callback;
	final BaseFragment owner;

	@Override
	protected void onSuccess(T result) {
        if (owner.pendingRequests.contains(callback)) {
            owner.pendingRequests.remove(callback);
			if (!callback.isCancelled()){
				callback.postSuccess(result);
			}
        }
    }

	@Override
	protected void onFailure() {
        if (owner.pendingRequests.contains(callback)) {
            owner.pendingRequests.remove(callback);
			if (!callback.isCancelled()){
				callback.fail();
			}
        }
    }
}
