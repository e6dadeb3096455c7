/*
 * Static front for one shared StatsCollector: the one-argument logEvent uses second index 1, and
 * flush uploads and then clears the counts.
 */
package com.vallalia.lvtu.instant;

public class InstantStats {

    static StatsCollector stats = new StatsCollector();

    public static void flush() {
        stats.flushEvents();
    }

    public static void logEvent(int thirdIndex) {
        stats.recordEvent(1, thirdIndex);
    }

    public static void logEvent(int secondIndex, int thirdIndex) {
        stats.recordEvent(secondIndex, thirdIndex);
    }
}
