/*
 * Maps between sections and flat list positions for the sectioned adapter. Each non-empty section
 * takes one slot for its header, if it has one, plus its count. Start positions are computed once
 * in the constructor, and lookups binary-search them.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class GroupSectionIndexer implements SectionIndexer {

  private int[] sectionStarts;

  private Integer[] sectionIndexes;

  private int totalCount;
  final PhotoGridAdapter2 adapter;

  public GroupSectionIndexer(PhotoGridAdapter2 adapter, SectionInfo[] sections) {
    this.adapter = adapter;
    if (sections == null || sections.length == 0) {
      throw new NullPointerException();
    }

    sectionStarts = new int[sections.length];
    sectionIndexes = new Integer[sections.length];
    int start = 0;

    for (int i = 0; i < sections.length; i++) {
      // Empty or null sections share the start of the following section.
      sectionStarts[i] = start;
      // Example: counts 3, 0 and 2, with headers, give starts 0, 4, 4 and totalCount 7.
      if (sections[i] != null && sections[i].count > 0) {
        // 分组头占一个位置
        int next = sections[i].hasHeader() ? start + 1 : start;
        sectionIndexes[i] = i;
        start = sections[i].count + next;
      }
    }
    totalCount = start;
  }

  @Override public int getPositionForSection(int section) {
    return section >= 0 && section < sectionIndexes.length && sectionStarts[section] < totalCount
        ? sectionStarts[section] : -1;
  }

  @Override public int getSectionForPosition(int position) {
    int index;
    if (position >= 0 && position < totalCount) {
      index = Arrays.binarySearch(sectionStarts, position);
      // Whichever equal start binarySearch lands on, this moves to the last one, which is the
      // non-empty section among those sharing it; position 4 above gives section 2.
      while (index >= 0 && index + 1 < sectionStarts.length && sectionStarts[index + 1] == position) {
        index++;
      }
      if (index < 0) {
        // A miss returns minus the insertion point minus one, so this picks the section before the
        // insertion point: position 2 gives -2, then 0.
        index = -index - 2;
      }
    } else {
      index = -1;
    }
    return index;
  }

  @Override public Object[] getSections() {
    return sectionIndexes;
  }
}
