/*
 * Maps flat list positions to sections and back, using a start offset for each section. The
 * constructor counts one extra row for a section that has a header, plus the section's count.
 * Empty sections keep the current start and get a null label. For counts [3 with header, 0, 2
 * without header], the starts are [0, 4, 4], the labels are [0, null, 2] and the total is 6.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class SectionIndexHelper implements SectionIndexer {

    final TimelineAdapter adapter;

    private int[] sectionStarts;
    private Integer[] sections;
    private int totalCount;

    public SectionIndexHelper(TimelineAdapter adapter, SectionInfo[] sectionInfo) {
        this.adapter = adapter;
        if (sectionInfo == null || sectionInfo.length == 0) {
            // A null or empty array is rejected with a NullPointerException.
            throw new NullPointerException();
        }

        sectionStarts = new int[sectionInfo.length];
        sections = new Integer[sectionInfo.length];

        int count = 0;
        for (int i = 0; i < sectionInfo.length; ++i) {
            sectionStarts[i] = count;
            if (sectionInfo[i] == null) {
                continue;
            }
            // Sections with count 0 are skipped and keep the current start and a null entry.
            if (sectionInfo[i].count > 0) {
                int headerOffset = sectionInfo[i].hasHeader() ? 1 : 0;
                sections[i] = i;
                count += headerOffset + sectionInfo[i].count;
            }
        }

        totalCount = count;
    }

    @Override
    public int getPositionForSection(int index) {
        // A slot that starts at the end has no rows after it, so it is no next section.
        if (index < 0 || index >= sections.length || sectionStarts[index] >= totalCount) {
            return -1;
        }
        return sectionStarts[index];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= totalCount) {
            return -1;
        }
        // binarySearch may land on any of several equal starts, so the loop moves on to the last
        // of them: position 4 above gives section 2. On a miss, binarySearch returns -(insertion
        // point) - 1, and -index - 2 turns that into the section before the insertion point:
        // position 2 gives -2, which becomes section 0.
        int index = Arrays.binarySearch(sectionStarts, position);
        while (index >= 0 && index + 1 < sectionStarts.length
                && sectionStarts[index + 1] == position) {
            ++index;
        }

        return index >= 0 ? index : -index - 2;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

}
