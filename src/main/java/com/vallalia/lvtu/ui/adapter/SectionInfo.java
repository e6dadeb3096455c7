/*
 * Holds one section's item count and two flags; isHeaderVisible and hasHeader both read the same
 * headerVisible field.
 */
package com.vallalia.lvtu.ui.adapter;

public class SectionInfo {

    boolean showEmpty;
    boolean headerVisible;
    int count;

    /**
     * Arguments come in a different order from the fields: count is second and headerVisible is
     * last.
     */
    public SectionInfo(boolean showEmpty, int count, boolean headerVisible) {
        this.showEmpty = showEmpty;
        this.headerVisible = headerVisible;
        this.count = count;
    }

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public boolean hasHeader() {
        return headerVisible;
    }
}
