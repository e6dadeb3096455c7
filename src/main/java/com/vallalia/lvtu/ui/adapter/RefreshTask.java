/*
 * A Runnable that calls notifyObservers on the BaseResourceAdapter2 it was built with.
 */
package com.vallalia.lvtu.ui.adapter;

class RefreshTask implements Runnable {

	final BaseResourceAdapter2 target;

	RefreshTask(BaseResourceAdapter2 baseResourceAdapter2) {
		target = baseResourceAdapter2;
	}

	@Override
	public void run() {
		target.notifyObservers();
	}

}
