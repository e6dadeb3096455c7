/*
 * Drives the full-size image load for a PhotoDetailFragment. onPreExecute opens a loading dialog
 * for http or https sources. doInBackground starts the load with a LoadImageCallback, whose result
 * runnable later closes that dialog and shows the image. onPostExecute adds no work of its own.
 */
package com.vallalia.lvtu.photograph;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<Void, Void, Uri> {
	final PhotoDetailFragment fragment;
	ProgressDialog progressDialog;
	LoadImageTask(PhotoDetailFragment ft) {
		fragment = ft;
	}
	@Override
	protected void onPreExecute() {
	     super.onPreExecute();
	     Uri uri = fragment.photoItem.getShowResource().getUri();
	     // remote images show a loading dialog until the bitmap arrives
	     if (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https")) {
	    	 progressDialog = ProgressDialog.show(fragment.getActivity(), "", "加载中...", false, false);
	     }
	}
	@Override
	protected Uri doInBackground(Void... arg0) {
		PhotoUtils.loadImage(fragment.photoItem.getShowResource(), true, new LoadImageCallback(this));
		return fragment.photoItem.getShowResource().getUri();
	}
	@Override
	protected void onPostExecute(Uri uri) {
	     super.onPostExecute(uri);
	}
}
