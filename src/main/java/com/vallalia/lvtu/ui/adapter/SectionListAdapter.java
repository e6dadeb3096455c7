/*
 * Turns a collection of lists into partitions, one per list in iteration order, and keeps a
 * SectionIndexer that the subclass builds for them; setSections clears the old partitions first.
 * Both notify methods rebuild the indexer before telling observers, so the section offsets match
 * the data those observers redraw from.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import java.util.Collection;
import java.util.List;

public abstract class SectionListAdapter<T> extends ListPartitionedAdapter<T> {
	private SectionIndexer sectionIndexer;
	
	
	public SectionListAdapter(Context context) {
		super(context);
	}

	/**
	 * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
	 * the caller assigns the result.
	 */
	public <T extends View> T findView(View v, int id) {
		return (T) v.findViewById(id);
	}
	
	protected abstract SectionIndexer createSectionIndexer(ListPartition<T>[] partitions);
	
	public void setSections(Collection<List<T>> data) {
		clearItems();
		for (List<T> items : data) {
			addPartition(new ListPartition(false, true, items));
		}
		sectionIndexer = createSectionIndexer(getPartitions());
	}
	
	@Override
	public void notifyDataSetChanged() {
		sectionIndexer = createSectionIndexer(getPartitions());
		super.notifyDataSetChanged();
	}
	
	@Override
	public void notifyDataSetInvalidated() {
		sectionIndexer = createSectionIndexer(getPartitions());
		super.notifyDataSetInvalidated();
	}
}
