/*
 * Posted by refreshRemote; resets the scanner and then runs its locate flow on the service thread.
 */
package com.vallalia.lvtu.album;

class RemoteRefreshRunnable implements Runnable {

	RemoteRefreshRunnable(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void run() {
		service.scanner.reset();
		service.scanner.runLocateFlow();
	}

	final ArrangeService service;
}
