package com.vallalia.lvtu.ui.adapter;

import android.view.View;

/**
 * Forwards a tap to the owner's ActionMenuListener as closeWithResult(1), and does nothing when no
 * listener is set.
 */
class SecondActionClickListener implements View.OnClickListener {

	final ActionMenuAdapter owner;
	SecondActionClickListener(ActionMenuAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.closeWithResult(1);
		}
	}
}
