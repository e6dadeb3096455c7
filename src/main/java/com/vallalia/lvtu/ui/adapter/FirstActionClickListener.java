/*
 * Forwards a tap to the owner's ActionMenuListener as closeWithResult(0), and does nothing when no
 * listener is set.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {

	final ActionMenuAdapter owner;
	FirstActionClickListener(ActionMenuAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.closeWithResult(0);
		}
	}
}
