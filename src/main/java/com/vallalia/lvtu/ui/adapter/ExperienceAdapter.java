/*
 * Lists experience items in sections, with one row per item showing its title, date, photo count,
 * place names and a cover photo. createItemView builds a row and stores an ExperienceViewHolder as
 * its tag. bindItem fills that holder from the item at the position, and onScroll reloads the
 * photos of visible rows while scrolling is idle. Photos are set as medium-sized compressed
 * resources, and the register and unregister calls hand this adapter to the resource compressor
 * facade.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.model.ExperienceItem.DestItem;
import com.vallalia.lvtu.ui.view.PinnedScrollListener;
import com.vallalia.lvtu.ui.view.SquareAsyncImageView;
import com.renrelor.core.resource.ResourceCompressorFacade;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.RequestResource;

import java.io.File;
import java.util.List;

public class ExperienceAdapter extends SectionListAdapter<ExperienceItem> implements PinnedScrollListener {

    private Context context;
    /**
     * Only onScroll reads this field, and it starts out idle.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public ExperienceAdapter(Context context, List<List<ExperienceItem>> indexList) {
        super(context);
        this.context = context;
        // indexList holds one list of items per section, and bindItem later receives that list as
        // data.
        super.setSections(indexList);
        setHeaderEnabled(0, false);
    }

    @Override
    protected View createItemView(Context context, int sectionIndex, List<ExperienceItem> data, int position, ViewGroup parent) {
        Log.d("convertView", "" + position);
        // The holder is stored as the view's tag so that bindItem and onScroll can reach the child
        // views without searching for them again.
        ExperienceViewHolder holder = new ExperienceViewHolder(this);
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_experience, null);
        holder.titleText = (TextView) findView(view, android.R.id.text1);
        holder.dateText = (TextView) findView(view, android.R.id.text2);
        holder.countText = (TextView) findView(view, android.R.id.title);
        holder.placeText = (TextView) findView(view, android.R.id.summary);
        holder.photo = (SquareAsyncImageView) findView(view, android.R.id.icon);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindHeader(View convertView, int sectionIndex, List<ExperienceItem> data) {
        super.bindHeader(convertView, sectionIndex, data);
    }

    @Override
    protected SectionIndexer createSectionIndexer(ListPartition<ExperienceItem>[] partitions) {
        return null;
    }

    @Override
    protected View createHeaderView(Context context, int sectionIndex, List<ExperienceItem> group, ViewGroup parent) {
        TitleHolder holder = new TitleHolder(this);
        View root = LayoutInflater.from(context).inflate(R.layout.list_header_experience, null);
        holder.titleText = (TextView) findView(root, R.id.header_exp_title);
        return root;
    }

    @Override
    protected void onItemClicked(View v, int sectionIndex, List<ExperienceItem> data, int position) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // The pre-decrement makes the loop run from the last visible child, at index
            // visibleItemCount - 1, down to 0.
            for (int i = --visibleItemCount; i >= 0; i--) {
                // Only rows tagged with an ExperienceViewHolder have a photo to reload, so other
                // children are skipped.
                if (view.getChildAt(i) != null && view.getChildAt(i).getTag() != null && view.getChildAt(i).getTag() instanceof ExperienceViewHolder) {
                    ((ExperienceViewHolder) view.getChildAt(i).getTag()).photo.reload();
                }
            }
        }
    }

    @Override
    protected void bindItem(View convertView, int sectionIndex, List<ExperienceItem> data, int position) {
        ExperienceViewHolder holder = (ExperienceViewHolder) convertView.getTag();
        ExperienceItem item = data.get(position);
        holder.titleText.setText(item.getTitle());
        holder.dateText.setText(item.formatDate());
        holder.countText.setText(String.valueOf(item.getPhotoCount()));
        // Joins the non-empty destination names with '.': the names A, an empty name and B give
        // "A.B" once the trailing dot is removed.
        StringBuilder sb = new StringBuilder("");
        if (item.getDestItems().size() > 0) {
            for (DestItem destItem : item.getDestItems()) {
                if (!TextUtils.isEmpty(destItem.getDestName()))
                    sb.append(destItem.getDestName()).append(".");
            }
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);

            holder.placeText.setText(sb.toString());
        }else{
            // When the item has no destinations, a fixed prompt is shown in place of the place
            // names.
            holder.placeText.setText("去哪儿了？");
        }

        // Falls back to the thumbnail when there is no cover, or when the cover's path does not
        // exist as a file on disk.
        Uri uri = item.getCoverUri();
        if (uri != null && !new File(uri.getPath()).exists()) {
            uri = item.getThumbnailUri();
        } else if (uri == null) {
            uri = item.getThumbnailUri();
        }

        // If neither uri is available, the photo view is given a null resource.
        CompressedResource resource = null;
        if (uri != null) {
            RequestResource r = new RequestResource(uri);
            resource = new CompressedResource(r, ImageSizes.mediumWidth, ImageSizes.mediumHeight);
        }

        holder.photo.setResource(resource);
    }

    /**
     * Passes this adapter to the facade's a(...) call; unregisterResourceListener passes the same
     * adapter to b(...).
     */
    public void registerResourceListener() {
        ResourceCompressorFacade.a().a(this);
    }

    public void unregisterResourceListener() {
        ResourceCompressorFacade.a().b(this);
    }

}
