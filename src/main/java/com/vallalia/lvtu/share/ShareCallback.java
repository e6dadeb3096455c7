/*
 * Receives the outcome of a share: success, or failure with a message.
 */
package com.vallalia.lvtu.share;

public interface ShareCallback {
	void onSuccess();
	void onError(String message);
}
