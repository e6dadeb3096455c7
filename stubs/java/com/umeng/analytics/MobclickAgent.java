/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (a closed SDK that no registry serves).
 * It sends nothing: the errors reported are kept in memory so that a run can read them back.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    private static final List<Throwable> errors = new ArrayList<Throwable>();

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportError(Context context, Throwable error) {
        synchronized (errors) {
            errors.add(error);
        }
    }

    /** The errors reported so far, oldest first. */
    public static List<Throwable> getErrors() {
        synchronized (errors) {
            return new ArrayList<Throwable>(errors);
        }
    }
}
