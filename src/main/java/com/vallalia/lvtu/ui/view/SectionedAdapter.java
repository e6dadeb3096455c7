/*
 * A partitioned list adapter that loads each list of items as its own partition and keeps a
 * SectionIndexer, built by the subclass, in step with those partitions. setSections and both
 * notify methods rebuild the indexer, so section positions match the current partitions.
 * getPinnedHeaderState uses the indexer to tell whether a pinned header shows or is pushed by the
 * next section, and subclasses draw headers in createHeaderView.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SectionIndexer;

import com.vallalia.lvtu.ui.adapter.ListPartition;
import com.vallalia.lvtu.ui.adapter.ListPartitionedAdapter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 基本的标题头分类adapter，子类实现标题头视图的创建
 * 
 * 使用方法：继承此类，创建相应的getView实现类
 * 
 */
public abstract class SectionedAdapter<T> extends ListPartitionedAdapter<T> {

    /**
     * Null until setSections or a notify call builds it; getPinnedHeaderState returns 0 while it
     * is null.
     */
    private SectionIndexer sectionIndexer;

    public SectionedAdapter(Context context) {
        super(context);
    }

    public abstract View createHeaderView(View convertView, ViewGroup parent, int selection, int position);

    /**
     * Replaces all items: each list becomes one partition, in the collection's iteration order,
     * created with flags false and true.
     */
    public void setSections(Collection<List<T>> sections) {
        clearItems();
        Iterator<List<T>> ite = sections.iterator();
        while (ite.hasNext()) {
            ListPartition<T> lp = new ListPartition<T>(false, true, ite.next());
            addPartition(lp);
        }
        sectionIndexer = createSectionIndexer(getPartitions());
    }

    protected abstract SectionIndexer createSectionIndexer(ListPartition<T>[] sections);

    /**
     * 获取sectionheader的状态: 0 不显示, 1 显示, 2 被下一个header顶起
     * 
     * @param position
     * @return
     */
    public int getPinnedHeaderState(int position) {
        // A negative position or a missing indexer means no header.
        if (sectionIndexer == null || position < 0) {
            return 0;
        }
        int setion = sectionIndexer.getSectionForPosition(position);
        // Position where the following section starts; -1 is treated as there being no next
        // section.
        int nextPosition = sectionIndexer.getPositionForSection(setion + 1);
        Log.d("getPinnedHeaderState",
                String.format("setion:%1$d position:%2$d nextPosition:%3$d", setion + 1, position, nextPosition));
        // The last row before the next section returns 2 so the header can be pushed up; e.g. with
        // the next section starting at 10, position 9 gives 2 and earlier rows give 1.
        if (nextPosition != -1 && position == nextPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // The indexer is rebuilt before observers are notified, so any pinned-header state they
        // query reflects the new sections.
        sectionIndexer = createSectionIndexer(getPartitions());
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionIndexer = createSectionIndexer(getPartitions());
        super.notifyDataSetInvalidated();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //把section headerview 过滤掉
        if(position ==0){  
         return;  
        }  
        // Every other position goes to the base adapter's click handling unchanged.
        super.onItemClick(parent, view, position, id);  
    }

}
