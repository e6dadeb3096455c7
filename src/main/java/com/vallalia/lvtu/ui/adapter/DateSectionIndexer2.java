package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import com.vallalia.lvtu.model.TravelPhoto;

import java.util.Arrays;
import java.util.Date;

/**
 * Maps flat list positions to day sections and back; a visible header takes one position.
 */
public class DateSectionIndexer2 implements SectionIndexer{

	final PhotoAdapter owner;
	private Date[] sectionDates;
	private int[] sectionStarts;
	private int totalCount;

	public DateSectionIndexer2(PhotoAdapter owner, ListPartition<TravelPhoto>[] items){
		this.owner = owner;
		// Null or empty section arrays throw here.
		if (items==null || items.length==0)throw new NullPointerException();
		sectionDates = new Date[items.length];
		sectionStarts = new int[items.length];
		int position = 0;
		
		for (int i=0;i<items.length;i++){
			// Empty or null sections keep a null date and share the start of the following section.
			sectionStarts[i] = position;
			if (items[i]!=null && items[i].getItems()!=null && items[i].getItems().size()>0){
				sectionDates[i] = new Date(items[i].getItems().get(0).getTakenTime());
				// Sections of 3 and 2 photos with headers start at 0 and 4, giving totalCount 7.
				position = (items[i].isHeaderVisible() ? position+1+items[i].getItems().size() : position+items[i].getItems().size());
			}
		}
		totalCount = position;
	}

	@Override
	public int getPositionForSection(int i) {
		// A slot that starts at the end has no rows after it, so it is no next section.
		if (i<0 || i>=sectionDates.length || sectionStarts[i]>=totalCount)return -1;
		return sectionStarts[i];
	}

	@Override
	public int getSectionForPosition(int i) {
		if (i<0 || i>=totalCount)return -1;
		int index = Arrays.binarySearch(sectionStarts, i);
		while (index >= 0 && index+1 < sectionStarts.length && sectionStarts[index+1] == i) index++;
		// On a miss, binarySearch returns -(insertion point) - 1, so -index - 2 is the section
		// starting before i. With starts {0, 4}, i = 5 gives -3, then 1.
		return index < 0 ? -index-2 : index;
	}

	@Override
	public Object[] getSections() {
		return sectionDates;
	}
}
