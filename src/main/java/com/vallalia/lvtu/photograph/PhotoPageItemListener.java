/*
 * Listener that the adapter attaches to each PhotoItem; on update it asks the adapter's PhotoList
 * to fill that item at its page position.
 */
package com.vallalia.lvtu.photograph;

class PhotoPageItemListener implements ItemActionListener {
	final int position;
	final PhotoItem item;
	final PhotoDetailAdapter adapter;

	PhotoPageItemListener(PhotoDetailAdapter adapter, int position,
			PhotoItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onUpdate() {
		adapter.dataSource.fillItem(position, item);
	}
}
