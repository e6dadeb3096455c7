/*
 * Maps between flat list positions and partitions for fast scrolling. The constructor records each
 * partition's start offset, plus one extra position when its header is visible, and keeps the
 * partition's first record as its section object; the lookups then search those offsets.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import com.vallalia.lvtu.model.DateRecord;

import java.util.Arrays;

public class MediaSectionIndexer implements SectionIndexer {

	final MediaSectionAdapter adapter;
	private DateRecord[] sectionItems;
	private int[] sectionOffsets;
	private int totalCount;

	/**
	 * Throws NullPointerException for a null or empty array. Example: partitions of 3 rows with a
	 * header, 2 rows without and 1 row with give offsets 0, 4, 6 and totalCount 8.
	 */
	public MediaSectionIndexer(MediaSectionAdapter adapter,ListPartition[] sectionDatas) {
		this.adapter = adapter;
		if ((sectionDatas == null) || (sectionDatas.length == 0))
			throw new NullPointerException();

		int i = 0;
		int j = 0;
		this.sectionItems = new DateRecord[sectionDatas.length];
		this.sectionOffsets = new int[sectionDatas.length];
		while (i < sectionDatas.length) {
			// Empty or null sections share the start of the following section.
			this.sectionOffsets[i] = j;
			if ((sectionDatas[i] != null) && (sectionDatas[i].getItems() != null) && (sectionDatas[i].getItems().size()>0)) {
				this.sectionItems[i] = ((DateRecord[])sectionDatas[i].getItems().get(0))[0];
				int k;
				if (sectionDatas[i].isHeaderVisible())
					k = j + 1;
				else
					k = j;
				this.sectionOffsets[i] = j;
				j = k + sectionDatas[i].getItems().size();
			}
			i++;
		}
		this.totalCount = j;

	}

	@Override
	public int getPositionForSection(int section) {
		int i = -1;
		if ((section < 0) || (section >= this.sectionItems.length)
				|| this.sectionOffsets[section] >= this.totalCount)
			return i;

		int j = this.sectionOffsets[section];

		return j;
	}

	@Override
	public int getSectionForPosition(int position) {
		int i = -1;
		if ((position < 0) || (position >= this.totalCount))
			return i;

		// Offsets never decrease, so binary search applies. The loop moves past empty sections
		// that share this offset, and a miss yields the section before the insertion point:
		// searching for 5 in [0, 4, 6] returns -3, which becomes 1.
		int j = Arrays.binarySearch(this.sectionOffsets, position);
		while (j >= 0 && j + 1 < this.sectionOffsets.length && this.sectionOffsets[j + 1] == position)
			j++;

		if (j < 0)
			j = -j - 2;

		return j;
	}

	@Override
	public Object[] getSections() {
		DateRecord[] sections = this.sectionItems;
		return sections;
	}

}
