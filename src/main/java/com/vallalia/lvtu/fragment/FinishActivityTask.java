/*
 * Runnable that finishes the publish fragment's host activity; it is used when the launching
 * intent has no extras.
 */
package com.vallalia.lvtu.fragment;

class FinishActivityTask implements Runnable {

    final AlbumPublishFragment fragment;

    FinishActivityTask(AlbumPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().finish();
    }

}
