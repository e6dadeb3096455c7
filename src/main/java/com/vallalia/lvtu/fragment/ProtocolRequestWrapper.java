/*
 * Guards a TaskCallback registered through BaseFragment.registerRequest: execute or fail reaches
 * the wrapped callback only while it is still pending, and it is removed first, so a repeat call
 * or one after onDestroyView finds nothing to forward.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.TaskCallback;

class ProtocolRequestWrapper extends TaskCallback {
	ProtocolRequestWrapper(BaseFragment fragment, TaskCallback rqs) {
		this.owner = fragment;
		this.request = rqs;
	}
	final TaskCallback request;
	final BaseFragment owner;

	@Override
	protected void onExecute() {
        if (owner.pendingRequests.contains(request)) {
            owner.pendingRequests.remove(request);
            request.execute();
        }
    }

	@Override
	protected void onFailure() {
        if (owner.pendingRequests.contains(request)) {
            owner.pendingRequests.remove(request);
            request.fail();
        }
    }
}
