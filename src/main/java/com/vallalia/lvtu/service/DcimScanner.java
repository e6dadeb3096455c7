/*
 * Finds the camera folder root and starts an ExifFileObserver on each matching subfolder. It
 * registers each observer in service.photos so StopWatchingTask can stop them later. run performs
 * the scan once.
 */
package com.vallalia.lvtu.service;

import android.os.Environment;
import android.os.FileObserver;

import java.io.File;

class DcimScanner implements Runnable {
    final SortService service;

    DcimScanner(SortService service) {
        this.service = service;
    }

    private void scanCameraFolders() {
        String dcim = null;
        do {
            // When external storage is not reported mounted, the first existing path among the
            // fixed candidates is used instead of the platform DCIM directory.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String[] cands = {"/mnt/emmc/DCIM", "/mnt/emmc/dcim",
                        "/mnt/sdcard/DCIM", "/mnt/sdcard/dcim"};
                dcim = "";
                for (String c : cands) {
                    if (new File(c).exists()) {
                        dcim = c;
                        break;
                    }
                }
            } else {
                dcim = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
            }
        } while (false);

        if (new File(dcim).exists()) {
            // Only completed writes and files moved into the folder raise events, so a photo is
            // handled once it has been fully written.
            int fileMask = FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO;
            File[] files = new File(dcim).listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    String folder_name = files[i].getName();
                    boolean lesson = false;
                    // Names are lowercased before comparing, so "Camera", "100MEDIA" and
                    // "100ANDRO" all qualify; any other subfolder is not watched.
                    if (folder_name.toLowerCase().compareTo("camera") == 0) {
                        lesson = true;
                    } else if (folder_name.toLowerCase().compareTo("100media") == 0) {
                        lesson = true;
                    } else if (folder_name.toLowerCase().compareTo("100andro") == 0) {
                        lesson = true;
                    }
                    if (lesson) {
                        ExifFileObserver observer = new ExifFileObserver(service, files[i]
                                .getAbsolutePath(), fileMask);
                        // The observer keeps the folder path itself because onEvent receives only
                        // the file name and joins the two.
                        observer.setPath(files[i].getAbsolutePath());
                        observer.startWatching();
                        service.photos.add(observer);
                    }

                }
            }
        }
    }

    @Override
    public void run() {
        scanCameraFolders();
    }
}
