/*
 * Mutable holder for one list partition: the items, header and empty-row flags, plus anchor and
 * size fields that the partitioned adapter reads and writes.
 */
package com.vallalia.lvtu.ui.adapter;

import java.util.List;

public class ListPartition<T> {

    boolean showEmpty;
    boolean headerVisible;
    List<T> items;
    int anchor;
    int size;

    public ListPartition(boolean showEmpty, boolean headerVisible, List<T> items) {
        this.showEmpty = showEmpty;
        this.headerVisible = headerVisible;
        this.items = items;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public List<T> getItems() {
        return items;
    }
}
