/*
 * Flattens an ordered set of partitions, each an item count with an optional header row, into one
 * run of list positions for an AdapterView. computeCounts caches each partition's row total in
 * rowCounts and their sum in totalCount, and invalidateCounts marks that cache stale. getCount,
 * getPartitionStart, isEnabled, getItemViewType, getView, onItemClick and getPartitionIndex
 * refresh the cache first, then walk the partitions adding row totals until the position falls
 * inside one. Subclasses create and bind item views and handle item clicks; header hooks are
 * optional.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class CountPartitionedAdapter extends ObservableAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    /**
     * Only the first partitionCount slots are in use; capacity starts at 2 and addPartition grows
     * it to two more than the count, so 2 slots become 4, then 6.
     */
    private SectionInfo[] partitions;
    private int partitionCount = 0;
    private int totalCount = 0;
    /**
     * Row total per partition, header row included, read at the same index as partitions;
     * meaningful only while countsValid is true.
     */
    private int[] rowCounts = new int[0];
    private boolean countsValid = true;
    private boolean notifyEnabled = true;
    private boolean notifyPending;

    public CountPartitionedAdapter(Context context) {
        super(context);
        this.context = context;
        partitions = new SectionInfo[2];
    }

    protected SectionInfo[] getPartitions() {
        return partitions;
    }

    protected void invalidateCounts() {
        countsValid = false;
    }

    protected void computeCounts() {
        if (!countsValid) {

            totalCount = 0;
            // The replacement is sized to the partition array's capacity, not just partitionCount;
            // its old contents are dropped since every entry is rewritten below.
            if (rowCounts.length < partitionCount) {
                rowCounts = new int[partitions.length];
            }

            for (int i = 0; i < partitionCount; i++) {

                int size = partitions[i] != null ? partitions[i].count : 0;

                // A header adds a row only when the partition has items or showEmpty is set: count
                // 0 with showEmpty false gives 0 rows, with showEmpty true 1 row holding just the
                // header.
                if (partitions[i].headerVisible && (size != 0 || partitions[i].showEmpty)) {
                    size++;
                }

                // the row total is kept apart from count: 3 items with a visible header are
                // stored as 4.
                rowCounts[i] = size;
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
    
    /**
     * Sums the row totals of the partitions before the given one; with totals 4, 2 and 3,
     * partition 2 starts at 4 + 2 = 6.
     */
    public int getPartitionStart(int partition) {
        computeCounts();
        int start = 0;
        for(int i = 0; i < partition; i++) {
            start = start + rowCounts[i];
        }
        return start;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Checks only the flag, so a visible header on a partition that currently has no rows
        // still makes this false.
        for (int i = 0; i < partitionCount; i++) {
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
            int end = start + rowCounts[i];
            if (position >= start && position < end) {
                position -= start;
                if (partitions[i].headerVisible && position == 0) {
                    return false;
                }
                // The position passed on is relative to the partition start with the header row
                // still counted, so the first item is 1 when a header is visible and 0 otherwise.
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
     * Returned types must lie between 0 and getViewTypeCount() - 1 for the list to recycle views
     * by type; the default 1 fits the default count of 2.
     */
    protected int getPartitionViewType(int partition, int position) {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + rowCounts[i];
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
    public View getView(int position, View convertView, ViewGroup parent) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + rowCounts[i];
            if (position >= start && position < end) {
                // Turns the absolute position into an item index: with a visible header, relative
                // row 0 becomes -1 for the header and row 3 becomes item 2.
                position -= start;
                if (partitions[i].headerVisible) {
                    position--;
                }

                View v;
                if (position == -1) {
                    v = getHeaderView(i, convertView, parent);
                } else {
                    v = getItemView(i, position, convertView, parent);
                }

                // A visible header with no overridden createHeaderView ends here, since the
                // default returns null and the default bindHeader leaves it null.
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
            Context context, int partition, int position, ViewGroup parent);

    protected View createHeaderView(Context context, int partition, ViewGroup parent) {
        return null;
    }

    protected abstract void bindItem(View view, int partition, int position);

    protected void bindHeader(View view, int partition) {
    }

    /**
     * Any non-null convertView is bound as given without checking its view type; only a null one
     * causes createItemView, and bindItem receives the same view that is returned.
     */
    protected View getItemView(int partition, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(context, partition, position, parent);
        }
        bindItem(convertView, partition, position);
        return convertView;
    }

    protected View getHeaderView(int partition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createHeaderView(context, partition, parent);
        }
        bindHeader(convertView, partition);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + rowCounts[i];
            if (position >= start && position < end) {
                position -= start;
                if (partitions[i].headerVisible) {
                    position--;
                }

                if (position == -1) {
                    onHeaderClicked(view, i);
                } else {
                    onItemClicked(view, i, position);
                }
            }
            start = end;
        }
    }

    protected void onHeaderClicked(View view, int partition) {
    }

    protected abstract void onItemClicked(View view, int partition, int position);

    @Override
    public void notifyDataSetChanged() {
        // With notifications off, the change is remembered in notifyPending rather than dropped.
        if (notifyEnabled) {
            notifyPending = false;
            super.notifyDataSetChanged();
        } else {
            notifyPending = true;
        }
    }

    public void addPartition(SectionInfo partition) {
        if (partitionCount >= partitions.length) {
            SectionInfo[] ps = new SectionInfo[partitionCount + 2];
            System.arraycopy(partitions, 0, ps, 0, partitionCount);
            partitions = ps;
        }
        partitions[partitionCount++] = partition;
        // Counts are invalidated before notifying, so an observer that calls getCount right away
        // gets the new total.
        invalidateCounts();
        notifyDataSetChanged();
    }
    
    public int getPartitionIndex(int position) {
        computeCounts();

        int start = 0;
        for (int i = 0; i < partitionCount; i++) {
            int end = start + rowCounts[i];
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        return -1;
    }

    public Context getContext() {
        return context;
    }

    public void clear() {
        for (int i = 0; i < partitionCount; i++) {
            // Partitions are stored as the caller's references, so zeroing count here changes the
            // caller's SectionInfo objects too.
            partitions[i].count  = 0;
        }
        this.partitionCount = 0;
        invalidateCounts();
        notifyDataSetChanged();
    }
}
