/*
 * Flattens partitions that each hold a List<T> and an optional header row into one run of list
 * positions, storing each partition's row total in that partition's own size field. computeCounts
 * refreshes those sizes and totalCount when invalidateCounts has marked them stale, and each
 * method that takes a position refreshes them before walking the partitions. Besides building
 * views and handling clicks, it maps positions to items and ids, and its subclass hooks receive
 * the partition's whole list.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

public abstract class ListPartitionedAdapter<T> extends BaseResourceAdapter2<T> implements AdapterView.OnItemClickListener {

    private final Context context;
    /**
     * Only the first partitionCount slots are used; capacity starts at 2 and addPartition grows it
     * to two past the count.
     */
    private ListPartition<T>[] partitions;
    private int partitionCount = 0;
    private int totalCount = 0;
    private boolean countsValid = true;
    private boolean notifyEnabled = true;
    private boolean notifyPending;

    public ListPartitionedAdapter(Context context) {
        super(context);
        this.context = context;
        partitions = new ListPartition[2];
    }

    protected ListPartition<T>[] getPartitions() {
        return partitions;
    }

    protected void invalidateCounts() {
        countsValid = false;
    }

    protected void computeCounts() {
        if (!countsValid) {

            totalCount = 0;

            for (int i = 0; i < partitionCount; i++) {

                // A null list counts as empty.
                int size = partitions[i].items != null ? partitions[i].items.size() : 0;

                if (partitions[i].headerVisible && (size != 0 || partitions[i].showEmpty)) {
                    size++;
                }

                // The row total is cached on the partition object itself; each lookup below reads
                // size and relies on computeCounts having run.
                partitions[i].size = size;
                totalCount += size;
            }

            countsValid = true;
        }
    }

    @Override
    public int getCount() {
        computeCounts();
        return totalCount;
    }

    @Override
    public boolean areAllItemsEnabled() {
        for (int i = 0; i < partitionCount; i++) {
            // Checks only the flag, so a visible header on a partition with no rows still makes
            // this false.
            if (partitions[i].headerVisible) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                position -= start;
                if (partitions[i].headerVisible && position == 0) {
                    return false;
                }
                // The partition-relative position still counts the header, so with a header the
                // first item arrives as 1.
                return isItemEnabled(i, position);
            }
            start = end;
        }

        return false;
    }

    protected boolean isItemEnabled(int partition, int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return getPartitionViewTypeCount() + 1;
    }

    public int getPartitionViewTypeCount() {
        return 1;
    }

    /**
     * Types must lie between 0 and getViewTypeCount() - 1 for view recycling; the default 1 fits
     * the default count of 2.
     */
    protected int getPartitionViewType(int partition, int position) {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                // headers use -1; items get the type for their absolute position
                return (partitions[i].headerVisible && position - start == 0)
                        ? -1
                        : getPartitionViewType(i, position);
            }
            start = end;
        }

        throw new ArrayIndexOutOfBoundsException(position);
    }

    @Override
    public Object getItem(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                position -= start;
                if (partitions[i].headerVisible) {
                    position--;
                }
                // A header row gives null, otherwise the item at its index; with a header,
                // relative row 2 returns items.get(1).
                return (position == -1) ? null : partitions[i].items.get(position);
            }
            start = end;
        }

        // Unlike getView, a position past the end returns null instead of throwing.
        return null;
    }

    /**
     * Gives 0 for a header row, a partition whose anchor is -1, or one with a null or empty list;
     * otherwise it returns the absolute list position, not the item index. With partitions of 3
     * rows (header plus 2 items) and 4 rows, position 4 returns 4.
     */
    @Override
    public long getItemId(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                int offset = position - start;
                if (partitions[i].headerVisible) {
                    offset--;
                }

                if (offset == -1) {
                    return 0;
                } else if (partitions[i].anchor == -1) {
                    return 0;
                } else
                    if (partitions[i].items == null || partitions[i].items.size() <= 0) {
                    return 0;
                } else {
                    return position;
                }
            }
            start = end;
        }

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                position -= start;
                if (partitions[i].headerVisible) {
                    position--;
                }

                View v;
                // -1 appears only when the header is visible and the relative row is 0.
                if (position == -1) {
                    v = getHeaderView(i, partitions[i].items, convertView, parent);
                } else {
                    v = getItemView(i, partitions[i].items, position, convertView, parent);
                }

                // A visible header with no overridden createHeaderView ends here, because the
                // default returns null.
                if (v == null) {
                    throw new NullPointerException("View should not be null, partition: "
                            + i + " position: " + position);
                }

                return v;
            }
            start = end;
        }

        throw new ArrayIndexOutOfBoundsException(position);
    }

    protected abstract View createItemView(
            Context context, int partition, List<T> items, int position, ViewGroup parent);

    protected View createHeaderView(Context context, int partition, List<T> items, ViewGroup parent) {
        return null;
    }

    protected abstract void bindItem(View view, int partition, List<T> items, int position);

    protected void bindHeader(View view, int partition, List<T> items) {
    }

    /**
     * position here is the index into items; a non-null convertView is bound without checking its
     * view type.
     */
    protected View getItemView(int partition, List<T> items, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(context, partition, items, position, parent);
        }
        bindItem(convertView, partition, items, position);
        return convertView;
    }

    protected View getHeaderView(int partition, List<T> items, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createHeaderView(context, partition, items, parent);
        }
        bindHeader(convertView, partition, items);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                position -= start;
                if (partitions[i].headerVisible) {
                    position--;
                }

                // Same mapping as getView; a header click also receives the partition's list.
                if (position == -1) {
                    onHeaderClicked(view, i, partitions[i].items);
                } else {
                    onItemClicked(view, i, partitions[i].items, position);
                }
            }
            start = end;
        }
    }

    protected void onHeaderClicked(View view, int partition, List<T> items) {
    }

    protected abstract void onItemClicked(View view, int partition, List<T> items, int position);

    @Override
    public void notifyDataSetChanged() {
        // With notifications off, the change is kept in notifyPending instead.
        if (notifyEnabled) { 
            notifyPending = false;
            super.notifyDataSetChanged();
        } else {
            notifyPending = true;
        }
    }

    public void addPartition(ListPartition<T> partition) {
        if (partitionCount >= partitions.length) {
            ListPartition<T>[] ps = new ListPartition[partitionCount + 2];
            System.arraycopy(partitions, 0, ps, 0, partitionCount);
            partitions = ps;
        }
        partitions[partitionCount++] = partition;
        // Counts are invalidated before notifying so observers that call getCount see the new
        // total.
        invalidateCounts();
        notifyDataSetChanged();
    }

    public ListPartition<T> getPartition(int index) {
        // Only the upper bound is checked here; a negative index fails on the array access itself.
        if (index >= partitionCount) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return partitions[index];
    }

    /**
     * Changes the row count but only invalidates; observers are not told until
     * notifyDataSetChanged is called.
     */
    public void setHeaderEnabled(int partition, boolean enabled) {
        partitions[partition].headerVisible = enabled;
        invalidateCounts();
    }

    public Context getContext() {
        return context;
    }

    public void clearItems() {
        // Partitions and their header flags stay; each partition then has 0 rows, or 1 header row
        // when headerVisible and showEmpty are both set.
        for (int i = 0; i < partitionCount; i++) {
            partitions[i].items = null;
        }
        invalidateCounts();
        notifyDataSetChanged();
    }
    
    public void clear2() {
        // Lists are nulled on the caller's own ListPartition objects before the partitions are
        // dropped by resetting partitionCount.
        for (int i = 0; i < partitionCount; i++) {
            partitions[i].items  = null;
        }
        this.partitionCount = 0;
        invalidateCounts();
        notifyDataSetChanged();
    }
    
    public int getPartitionIndex(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + partitions[i].size;
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        // -1 means the position lies outside every partition.
        return -1;
    }

}
