package com.vallalia.lvtu.instant;

/**
 * Told when a long-running view action (the globe's rotation) starts and when it ends.
 */
interface ProgressCallback {

    void onShow();

    void onHide();
}
