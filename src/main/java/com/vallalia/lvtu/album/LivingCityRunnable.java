/*
 * Transaction step that fetches the living city and leaves moving the flow on to
 * LivingCityCallback, which calls runNext(0) whatever the outcome.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.ProtocolApi;

class LivingCityRunnable implements Runnable {

	LivingCityRunnable(ArrangeServiceTransaction arrangeservicetransaction) {
		service = arrangeservicetransaction;
	}

	@Override
	public void run() {
		Log.d("ArrangeServiceTransaction", "Working In: getLivingCity onCompleted");
		ProtocolApi.fetchLivingCity(new LivingCityCallback(this));
	}

	final ArrangeServiceTransaction service;
}
