package com.vallalia.lvtu.fragment;

/**
 * Runnable that passes the captured prepare-progress value to the fragment's progress view and
 * sets the result text to a fixed label in the small style.
 */
class PrepareProgressUpdater implements Runnable {

    final SpaceFitFragment fragment;
    final int progress;

    PrepareProgressUpdater(SpaceFitFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        fragment.progressView.setPrepareProgress(progress);
        fragment.resultText.setText(fragment.styleSmallText("\u4F30\u7B97\u4E2D..."));
    }
}
