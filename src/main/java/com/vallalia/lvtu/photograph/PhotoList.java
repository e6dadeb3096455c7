/*
 * Source of photos for detail pages: it reports a count, builds an item, enriches an item, then
 * releases resources.
 */
package com.vallalia.lvtu.photograph;

public interface PhotoList {
	int size();
	PhotoItem getItem(int position);
	void fillItem(int position, PhotoItem item);
	void close();
}
