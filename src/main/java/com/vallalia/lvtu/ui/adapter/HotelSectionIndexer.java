/*
 * Maps list positions to hotel sections and back for a HotelPhotoAdapter, using offsets computed
 * once in the constructor. Each non-empty partition takes its first item's hotel name as its
 * section name and starts at the running row count, and a visible header adds one row before its
 * items. Empty or null partitions get an empty name and the current count as their offset, so the
 * offsets never decrease and can be binary searched.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import com.vallalia.lvtu.protocol.ApiPost.HotelPost.HotelPhotoItem;

import java.util.Arrays;

public class HotelSectionIndexer implements SectionIndexer {

	private String[] sectionNames;

	private int totalCount;

	private int[] sectionOffsets;
	final HotelPhotoAdapter owner;

	public HotelSectionIndexer(HotelPhotoAdapter owner, ListPartition[] partitions) {
		this.owner = owner;
		if (partitions == null || partitions.length == 0) {
			throw new NullPointerException();
		}

		sectionNames = new String[partitions.length];
		sectionOffsets = new int[partitions.length];
		int i;
		int count = 0;
		int offset;
		for (i = 0; i < partitions.length; i++) {
			if (partitions[i] != null && partitions[i].getItems() != null && partitions[i].getItems().size() > 0) {
				HotelPhotoItem item = (HotelPhotoItem) partitions[i].getItems().get(0);
				sectionNames[i] = String.valueOf(item.getHotelName());
				offset = count;
				if (partitions[i].isHeaderVisible()) {
					offset++;
				}
				sectionOffsets[i] = count;
				// Example: a partition with a header and 3 items, then an empty one, then a
				// partition with a header and 2 items gives offsets 0, 4, 4 and a totalCount of 7.
				count = offset + partitions[i].getItems().size();
			} else {
				sectionNames[i] = "";
				sectionOffsets[i] = count;
			}
		}
		totalCount = count;
	}

	@Override
	public int getPositionForSection(int section) {
		// A slot that starts at the end has no rows after it, so it is no next section.
		if (section < 0 || section >= sectionNames.length || sectionOffsets[section] >= totalCount) {
			return -1;
		}

		return sectionOffsets[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		int section = -1;
		if (position < 0 || position >= totalCount) {
			return section;
		}
		
		section = Arrays.binarySearch(sectionOffsets, position);
		// Equal offsets left by empty sections are stepped past, so position 4 in that example
		// maps to section 2, the section that owns the rows.
		while (section >= 0 && section + 1 < sectionOffsets.length
				&& sectionOffsets[section + 1] == position) {
			section++;
		}
		if (section < 0) {
			section = -section - 2;
		}
		
		return section;
	}

	@Override
	public Object[] getSections() {
		return sectionNames;
	}
}
