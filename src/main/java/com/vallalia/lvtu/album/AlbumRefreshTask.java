/*
 * Runnable that, when run, calls runLocateFlow on the given ArrangeService's scanner and keeps no
 * other state.
 */
package com.vallalia.lvtu.album;

class AlbumRefreshTask implements Runnable {
    final ArrangeService service;

    AlbumRefreshTask(ArrangeService paramArrangeService) {
        this.service = paramArrangeService;
        return;
    }

    @Override
    public void run() {
        this.service.scanner.runLocateFlow();
        return;
    }
}
