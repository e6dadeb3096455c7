/*
 * Runs on the handler's thread after the constructor's quick local load finishes. It stores the
 * bitmap as the fragment's fallback and, while the fragment still has a photo view, shows it and
 * records the path.
 */
package com.vallalia.lvtu.photograph;

import android.graphics.Bitmap;

class BitmapShowRunnable implements Runnable {
	final FragmentBitmapCallback owner;
	final Bitmap bitmap;
	final String path;
	BitmapShowRunnable(FragmentBitmapCallback o, Bitmap b, String str) {
		owner = o;
		bitmap = b;
		path = str;
	}
	@Override
	public void run() {
		owner.fragment.fallbackBitmap = bitmap;
	    if (owner.fragment.photoView != null) {
	    	owner.fragment.photoView.setImageBitmap(owner.fragment.fallbackBitmap);
	    	owner.fragment.photoItem.setPath(path);
	    }
	}
}
