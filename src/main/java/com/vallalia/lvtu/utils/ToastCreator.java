/*
 * Runs on the main thread to create the shared Toast in ToastUtils with the application context
 * and empty text; ToastDisplayer later fills in text and duration.
 */
package com.vallalia.lvtu.utils;

import android.content.Context;
import android.widget.Toast;

final class ToastCreator implements Runnable {

    final Context context;
    ToastCreator(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ToastUtils.toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }
};
