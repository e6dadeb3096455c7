/*
 * Stand-in for the Baidu Mobile Statistics SDK's StatService (a closed SDK that no registry serves).
 * It sends nothing: events and page visits are kept in memory so that a run can read them back.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class StatService {

    public static class Event {
        public final String id;
        public final String label;
        public final int count;

        Event(String id, String label, int count) {
            this.id = id;
            this.label = label;
            this.count = count;
        }

        @Override
        public String toString() {
            return id + ":" + label + "x" + count;
        }
    }

    private static final List<Event> events = new ArrayList<Event>();
    private static final List<String> pages = new ArrayList<String>();
    public static void setAppKey(String key) {
    }

    public static void setAppChannel(String channel) {
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, 1);
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        synchronized (events) {
            events.add(new Event(eventId, label, acc));
        }
    }

    public static void onResume(Activity activity) {
        addPage(activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Fragment fragment) {
        addPage(fragment.getClass().getName());
    }

    public static void onPause(Fragment fragment) {
    }

    private static void addPage(String name) {
        synchronized (pages) {
            pages.add(name);
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<Event>(events);
        }
    }

    /** The activities and fragments resumed so far, by class name, oldest first. */
    public static List<String> getPages() {
        synchronized (pages) {
            return new ArrayList<String>(pages);
        }
    }

    public static void clear() {
        synchronized (events) {
            events.clear();
        }
        synchronized (pages) {
            pages.clear();
        }
    }
}
