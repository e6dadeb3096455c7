package com.vallalia.lvtu.protocol;

/**
 * A callback for requests whose reply is not needed.
 */
public class CallbackHolder {

	@SuppressWarnings("rawtypes")
	public static final ObjectCallback EMPTY_CALLBACK = new ObjectCallback() {
		@Override
		protected void onSuccess(Object result) {
		}

		@Override
		protected void onFailure() {
		}
	};
}
