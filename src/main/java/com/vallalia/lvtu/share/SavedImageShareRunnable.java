package com.vallalia.lvtu.share;

import java.io.File;

/**
 * Shares the downloaded file of a SaveImageTask, while its fragment is still attached.
 */
class SavedImageShareRunnable implements Runnable {
	final SaveImageTask task;
	final File file;

	SavedImageShareRunnable(SaveImageTask task, File file) {
		this.task = task;
		this.file = file;
	}

	@Override
	public void run() {
		if (task.fragment.getActivity() == null || file == null) {
			return;
		}
		task.qMgr.shareImageToQQ(file.getPath(), task.fragment.getActivity(), new FragmentShareCallback(task.fragment));
	}
}
