/*
 * Posted by refreshLocal; runs the scanner's upload flow on the service thread without resetting
 * the scanner first.
 */
package com.vallalia.lvtu.album;

class LocalRefreshRunnable implements Runnable {

	LocalRefreshRunnable(ArrangeService arrangeservice) {
		service = arrangeservice;
	}

	@Override
	public void run() {
		service.scanner.runUploadFlow();
	}

	final ArrangeService service;
}
