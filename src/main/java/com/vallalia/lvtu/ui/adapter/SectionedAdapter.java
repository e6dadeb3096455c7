/*
 * Keeps a SectionIndexer in step with count-based partitions and uses it to classify list
 * positions. addSections appends one SectionInfo per count and then builds the indexer from every
 * partition. notifyDataSetInvalidated rebuilds the indexer, while notifyDataSetChanged does not.
 * getSectionViewType marks the final position of each section.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SectionIndexer;

import java.util.List;

public abstract class SectionedAdapter extends CountPartitionedAdapter {
	
	private SectionIndexer sectionIndexer;

	public SectionedAdapter(Context context) {
		super(context);
	}
	
	protected abstract SectionIndexer createSectionIndexer(SectionInfo[] partitions);
	public abstract View getSectionView(View convertView, ViewGroup parent, int section,
			int position);
	
	public void addSections(List<Integer> countList) {
		for (int count : countList) {
			addPartition(new SectionInfo(false, count, true));
		}
		
		// Built after the loop, so the indexer covers every partition added so far.
		sectionIndexer = createSectionIndexer(getPartitions());
	}
	
	// 2 for the last position of a section, 1 for any other position, 0 without an indexer
	public int getSectionViewType(int position) {
		int viewType = 0;
		if (sectionIndexer != null && position >= 0) {
			// With sections starting at 0, 3 and 5, position 2 falls in section 0. The next
			// section starts at 3, and 2 == 3 - 1 gives type 2; position 1 gives type 1.
			int posInSection = sectionIndexer.getSectionForPosition(position);
			int positionInPartition = sectionIndexer.getPositionForSection(posInSection + 1);
			if (positionInPartition != -1 && position == positionInPartition - 1) {
				viewType = 2;
			} else {
				viewType = 1;
			}
		}
		return viewType;
	}
	

	public int sectionToPosition(int section) {
		// Requires addSections or notifyDataSetInvalidated to have run first; otherwise
		// sectionIndexer is null.
		return sectionIndexer.getPositionForSection(section);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
        // Rebuilt before observers are told, so they see positions for the new partitions; after
        // changing counts, call this rather than notifyDataSetChanged.
        sectionIndexer = createSectionIndexer(getPartitions());
        super.notifyDataSetInvalidated();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clicks on position 0 are dropped before reaching the base handler.
		if (position == 0)
			return;
		super.onItemClick(parent, view, position, id);
	}

	public SectionIndexer getSectionIndexer() {
		return sectionIndexer;
	}

}
