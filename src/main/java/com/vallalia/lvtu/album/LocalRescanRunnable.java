/*
 * Posted by rescanLocal; unlike LocalRefreshRunnable, it resets the scanner before running its
 * resync flow.
 */
package com.vallalia.lvtu.album;

class LocalRescanRunnable implements Runnable {

	LocalRescanRunnable(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void run() {
		service.scanner.reset();
		service.scanner.runResyncFlow();
	}

	final ArrangeService service;
}
