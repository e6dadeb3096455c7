/*
 * Closes the given ContainerActivity when run, so that a finish can be posted to a handler queue.
 */
package com.vallalia.lvtu;

class FinishActivityRunnable implements Runnable {
final ContainerActivity activity;

FinishActivityRunnable(ContainerActivity activity) {
	this.activity = activity;
}

@Override
public void run() {
	activity.finish();
}

}
