package com.vallalia.lvtu.ui.adapter;

import android.widget.SectionIndexer;

import com.vallalia.lvtu.protocol.ApiPost.City;

import java.util.Arrays;

/**
 * Maps list positions to sections using partition sizes. Each section's name is the name of its
 * partition's first city.
 */
public class CitySectionIndexer implements SectionIndexer {
    private String[] sectionNames;
    private int[] sectionPositions;
    private int totalCount;
    final CityListAdapter adapter;
    
    public CitySectionIndexer(CityListAdapter cityListAdapter, ListPartition<City>[] partitions) {
	super();
	this.adapter = cityListAdapter;
	// Null or empty partitions throw NullPointerException.
	if (partitions == null || partitions.length == 0) {
	    throw new NullPointerException();	
	}
	sectionNames = new String[partitions.length];
	sectionPositions = new int[partitions.length];

	int currentCount = 0;

	for (int i = 0; i < partitions.length; i++) {
	    sectionPositions[i] = currentCount;
	    // A null or empty partition leaves its name null and its start at 0, and it adds nothing
	    // to the count.
	    if (partitions[i] != null &&
		    partitions[i].getItems() != null &&		
		    partitions[i].getItems().size() > 0) {
		sectionNames[i] = partitions[i].getItems().get(0).getName();
		// The start is recorded before the header offset is added, so it points at the header row.
		// Example: visible headers and sizes 2 and 1 give starts 0 and 3 and a totalCount of 5.
		int resolvedIndex = partitions[i].isHeaderVisible() ? currentCount + 1 :  currentCount;
		sectionPositions[i] = currentCount;
		currentCount = resolvedIndex + partitions[i].getItems().size(); 
	    } 
	}

	totalCount = currentCount;
    }

    @Override
    public int getPositionForSection(int section) {
	if (section < 0 || section >= sectionNames.length || sectionPositions[section] >= totalCount) {
	    return -1;
	}

	return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int _position) {
	if (_position < 0 || _position >= totalCount) {
	    return -1;	
	}

	int index = Arrays.binarySearch(sectionPositions, _position);
	while (index >= 0 && index + 1 < sectionPositions.length && sectionPositions[index + 1] == _position) {
	    index++;
	}

	/*
	 * Consider this example: section positions are 0, 3, 5; the supplied
	 * position is 4. The section corresponding to position 4 starts at
	 * position 3, so the expected return value is 1. Binary search will not
	 * find 4 in the array thus will return -insertPosition-1, i.e. -3. To get
	 * from that number to the expected value of 1 we need to negate and
	 * subtract 2.
	 */
	return index >= 0 ? index : -index - 2;
    }

    @Override
    public Object[] getSections() {
	return sectionNames;
    }

}
