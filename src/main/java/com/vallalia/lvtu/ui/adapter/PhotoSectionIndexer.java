/*
 * Builds section offsets for PhotoGridAdapter3 in the order rows are laid out: each section with a
 * positive count starts at the running total and adds its items, plus one row for a visible
 * header. Each section's label is its own index; empty or null sections keep a null label but
 * still record the current total as their offset.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import java.util.Arrays;

public class PhotoSectionIndexer implements SectionIndexer {
	private Integer[] sections;
	private int totalCount;
	private int[] sectionOffsets;
	final PhotoGridAdapter3 owner;

	public PhotoSectionIndexer(PhotoGridAdapter3 owner, SectionInfo[] sectionInfos) {
		this.owner = owner;
		if (sectionInfos == null || sectionInfos.length == 0) {
			throw new NullPointerException();
		}
		sectionOffsets = new int[sectionInfos.length];
		sections = new Integer[sectionInfos.length];
		int i;
		int total = 0;
		int offset;
		int calc;
		for (i = 0; i < sectionInfos.length; i++) {
			if (sectionInfos[i] != null && sectionInfos[i].count > 0) {
				offset = total;
				if (sectionInfos[i].isHeaderVisible()) {
					offset++;
				}
				calc = offset + sectionInfos[i].count;
				sectionOffsets[i] = total;
				sections[i] = i;
				total = calc;
			} else {
				sectionOffsets[i] = total;
			}
		}
		totalCount = total;
	}

	@Override
	public int getPositionForSection(int section) {
		// A slot that starts at the end has no rows after it, so it is no next section.
		if (section < 0 || section >= sections.length || sectionOffsets[section] >= totalCount) {
			return -1;
		}
		return sectionOffsets[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = -1;
		if (position >= 0 && position < totalCount) {
			// Example: with offsets 0, 4, 4 and a total of 7, position 2 is not found,
			// binarySearch returns -2, and -(-2)-2 gives section 0.
			section = Arrays.binarySearch(sectionOffsets, position);
			while (section >= 0 && section + 1 < sectionOffsets.length
					&& sectionOffsets[section + 1] == position) {
				section++;
			}
			if (section < 0) {
				section = -section - 2;
			}
		}
		return section;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}
}
