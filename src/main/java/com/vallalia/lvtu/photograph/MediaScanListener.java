/*
 * Runs when the media scanner finishes with a saved photo. It queries the external images table
 * for the _ID whose DATA column equals the scanned path. It then hands that id to a
 * ScanResultUpdater job, which builds a Photo for the album database.
 */
package com.vallalia.lvtu.photograph;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final PhotographBrowserActivity activity;
    final PhotoItem item;
    final String path;
    MediaScanListener(PhotographBrowserActivity activity, PhotoItem item, String path) {
        this.activity = activity;
        this.item = item;
        this.path = path;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("onScanCompleted", "Scanned " + path + ":");
        Cursor cursor = null;
        ContentResolver resolver;
        resolver = LvtuApplication.getInstance().getContentResolver();
        cursor = resolver.query(Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                Images.ImageColumns._ID
        }, Images.Media.DATA + "=?", new String[] {
                path
        }, null);

        // When no row matches, no job is started. The cursor is closed on both branches, and a
        // null cursor is skipped.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            LvtuApplication.getInstance().execute(new ScanResultUpdater(this, id));
        } else if (cursor != null) {
            cursor.close();
        }
    }
}
