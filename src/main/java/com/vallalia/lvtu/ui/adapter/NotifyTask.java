/*
 * A Runnable that calls notifyDataChanged on its adapter, so the call can be posted to a Handler.
 */
package com.vallalia.lvtu.ui.adapter;

class NotifyTask implements Runnable {

	final ObservableAdapter adapter;

	NotifyTask(ObservableAdapter observableAdapter) {
		this.adapter = observableAdapter;
	}

	@Override
	public void run() {
		adapter.notifyDataChanged();
	}

}
