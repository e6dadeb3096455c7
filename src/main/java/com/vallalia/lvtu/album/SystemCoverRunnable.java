/*
 * Posted by refreshSystemCover; it performs the same reset and locate flow as
 * RemoteRefreshRunnable.
 */
package com.vallalia.lvtu.album;

class SystemCoverRunnable implements Runnable {

	SystemCoverRunnable(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void run() {
		service.scanner.reset();
		service.scanner.runLocateFlow();
	}

	final ArrangeService service;
}
