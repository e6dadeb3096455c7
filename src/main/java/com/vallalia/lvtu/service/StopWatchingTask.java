/*
 * Stops every ExifFileObserver that DcimScanner registered in service.photos, then stops the
 * service.
 */
package com.vallalia.lvtu.service;

class StopWatchingTask implements Runnable {
    final SortService service;

    StopWatchingTask(SortService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        for (ExifFileObserver ob : service.photos) {
            ob.stopWatching();
        }
        service.stopSelf();
    }
}
