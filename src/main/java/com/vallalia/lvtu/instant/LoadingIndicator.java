/*
 * Contract for something that can show and hide a loading state.
 */
package com.vallalia.lvtu.instant;

public interface LoadingIndicator {
	void show();
	void hide();
}
