/*
 * Shows a grid of Photos whose thumbnails load asynchronously, each with a check mark that is
 * selected when the photo's path is in selectedUrls. getView inflates or reuses a cell and
 * bindView fills it. The same path serves as the image source and as the selection key. The
 * adapter keeps the caller's selectedUrls list rather than a copy, so changes to it show at the
 * next bind of each cell.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.ImageSizes;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.ui.view.AsyncImageView;
import com.renrelor.core.resource.model.CompressedResource;
import com.renrelor.core.resource.model.Resource;

import java.util.List;

public class SelectableResourceAdapter extends BaseResourceAdapter2<Photo> {
   LayoutInflater inflater4;
   /**
    * Must be non-null, since every bind calls contains on it.
    */
   List<String> selectedUrls;

   public SelectableResourceAdapter(Context context, List<Photo> items, List<String> selectedUrls) {
       super(context, items);
       inflater4 = LayoutInflater.from(context);
       this.selectedUrls = selectedUrls;
   }

   public Photo getItemAt(int position) {
       return items.get(position);
   }

   @Override
   public int getCount() {
       return items.size();
   }

   @Override
   public Object getItem(int position) {
       return getItemAt(position);
   }

   @Override
   public long getItemId(int position) {
       // Each row's id is its photo id, so ids follow the photo rather than its position.
       return items.get(position).getPhotoId();
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       SelectableViewHolder viewHolder = null;
       // A view without a tag was not built here and is inflated afresh instead of being cast.
       if (convertView == null || convertView.getTag() == null) {
           convertView = inflater4.inflate(R.layout.image_grid_item, null);
           viewHolder = new SelectableViewHolder(this);
           // Uses platform ids icon and checkbox, so image_grid_item must define views with those
           // ids.
           viewHolder.image = (AsyncImageView) convertView.findViewById(android.R.id.icon);
           viewHolder.checkBox = (ImageView) convertView.findViewById(android.R.id.checkbox);
           convertView.setTag(viewHolder);
       } else {
           viewHolder = (SelectableViewHolder)convertView.getTag();
       }

       bindView(viewHolder, getItemAt(position));
       return convertView;
   }

   private void bindView(SelectableViewHolder viewHolder, Photo item) {
        // The path becomes the thumbnail source here and the lookup key in selectedUrls below.
        Resource resource = new Resource(item.getPath());
        viewHolder.image.setResource(new CompressedResource(
                resource, 
                ImageSizes.smallWidth, 
                ImageSizes.mediumHeight));
        // Both branches set the state explicitly, because a recycled cell still holds the previous
        // photo's selection.
        if (selectedUrls.contains(item.getPath())) {
            viewHolder.checkBox.setSelected(true);
        } else {
            viewHolder.checkBox.setSelected(false);
        }
   }
}
