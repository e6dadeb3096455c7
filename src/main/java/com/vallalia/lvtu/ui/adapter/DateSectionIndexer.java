package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * Maps between sections and flat list positions, counting one row for each section header.
 */
public class DateSectionIndexer implements SectionIndexer {

    private Integer[] sections;

    /** Maps a section to its starting row position in the list */
    private int[] sectionStarts;

    private int totalCount;

    public DateSectionIndexer(PhotoGridAdapter adapter, SectionInfo[] sectionFlatPositions) {
        this.adapter = adapter;
        if (sectionFlatPositions == null || sectionFlatPositions.length == 0) {
            // A null or empty section array is rejected.
            throw new NullPointerException();
        }

        final int sz = sectionFlatPositions.length;
        sectionStarts = new int[sz];
        sections = new Integer[sz];
        int realPos = 0;
        for (int i = 0; i < sz; i++) {
            // Null or empty sections are skipped. Their start is the position of the next row and
            // their entry in `sections` stays null. For counts [2, 3], both with headers, the
            // starts are 0 and 3 and the total is 7.
            sectionStarts[i] = realPos;
            if (sectionFlatPositions[i] != null && sectionFlatPositions[i].count > 0) {
                sections[i] = i;
                realPos += sectionFlatPositions[i].hasHeader() ? 1 : 0;
                realPos += sectionFlatPositions[i].count;
            }
        }
        totalCount = realPos;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // A slot that starts at the end has no rows after it, so it is no next section.
        if (section < 0 || section >= sections.length || sectionStarts[section] >= totalCount) {
            return -1;
        }

        return sectionStarts[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= totalCount) {
            return -1;
        }
        int index = Arrays.binarySearch(sectionStarts, position);
        while (index >= 0 && index + 1 < sectionStarts.length && sectionStarts[index + 1] == position) {
            index++;
        }

        /*
         * Arrays.binarySearch() returns -(insertion point) - 1 on unsuccessful searches.
         * Here, we want to get the preceding section in such cases
         */
        return index >= 0 ? index : -index - 2;
    }
    
    final PhotoGridAdapter adapter;
}
