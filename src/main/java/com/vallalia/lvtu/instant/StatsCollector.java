/*
 * Accumulates event counts in a SparseArray keyed by IndexHolder.makeKey and uploads them in one
 * batch on flush. recordEvent and flushEvents share that map.
 */
package com.vallalia.lvtu.instant;

import android.util.SparseArray;

class StatsCollector {

    private final SparseArray<IndexHolder> events = new SparseArray<IndexHolder>();

    final void flushEvents() {
        if (events.size() < 1) {
            return;
        }
        InstantRequest.uploadPhotoBatch(16, 1,
                events, new StatsUploadCallback(this));
        events.clear();
    }

    // Counts how often each (second, third) index pair occurred since the last flush.
    final void recordEvent(int secondIndex, int thirdIndex) {
        int key = IndexHolder.makeKey(secondIndex, thirdIndex);
        IndexHolder index = events.get(key, null);
        if (index == null) {
            index = new IndexHolder(secondIndex, thirdIndex);
        }
        // The count is kept in the holder's third field through setThird; a new holder starts from
        // whatever its getThird returns.
        index.setThird(index.getThird() + 1);
        events.put(key, index);
    }
}
