/*
 * List adapter of recommended apps for an AppListAdapter owner: rows are inflated from
 * R.layout.app_info, filled from an AppInfo, and given a button label that follows the owner's
 * installedVersions map. Binding the last row is also the paging trigger: it asks the owner for
 * page pageNo when the owner is not loading and reports more data, and it switches the owner's
 * footer text and progress bar.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protobean.app.AppInfo;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

class AppRecommendHolder extends BaseAdapter {

    final AppListAdapter owner;
    /**
     * Grows only through addApps; nothing here removes entries.
     */
    List<AppInfo> apps;
    Context context;
    
    public AppRecommendHolder(AppListAdapter owner, Context context) {
        this.apps = new ArrayList<AppInfo>();
        this.owner = owner;
        this.context = context;
    }

    /**
     * Positions at or past the end give null, e.g. position 5 with 5 apps; a negative position
     * reaches List.get, which throws.
     */
    public AppInfo getApp(int position) {
        if (apps.size() > position)
            return apps.get(position);
        else
            return null;
    }
    
    public void addApps(List<AppInfo> more) {
        apps.addAll(more);
    }
    
    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }
    
    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View view, ViewGroup parent) {
        PhotoViewHolder holder;
        // A recycled view without a tag is treated like no view: it gets a fresh holder and a new
        // inflation.
        if (view == null || view.getTag() == null) {
            holder = new PhotoViewHolder(this);

            view = LayoutInflater.from(this.context).inflate(R.layout.app_info, null);
            holder.image = (AsyncImageView) owner.findView(view, android.R.id.icon);
            holder.titleView = (TextView) owner.findView(view, android.R.id.text1);
            holder.subtitleView = (TextView) owner.findView(view, android.R.id.text2);
            holder.button = (Button) owner.findView(view, android.R.id.button1);
            
            // One listener per inflated row; the app it acts on travels in the button tag set
            // during each bind.
            holder.button.setOnClickListener(new RecommendAppClickListener(this));
            
            view.setTag(holder);
        } else
            holder = (PhotoViewHolder) view.getTag();
        
        AppInfo app = getApp(position);
        holder.image.setResource(new Resource(app.logo));
        holder.titleView.setText(app.name);
        holder.subtitleView.setText(app.desc);
        holder.button.setTag(app);
        // Three labels: a package missing from installedVersions shows app_install, true shows
        // app_enable and false shows app_disable.
        if (owner.installedVersions.containsKey(app.packageName)) {
            if (owner.installedVersions.get(app.packageName))
                holder.button.setText(R.string.app_enable);
            else
                holder.button.setText(R.string.app_disable);
        } else {
            holder.button.setText(R.string.app_install);
        }

        // last row reached: load the next page
        if (position + 1 == this.getCount()) {
            if (!owner.loading && owner.hasMore)
                owner.loadAppList(owner.pageNo);
            if (!owner.hasMore) {
                owner.emptyText.setText(R.string.app_all);
                owner.progressBar.setVisibility(View.GONE);
            } else {
                owner.emptyText.setText(R.string.app_loading);
                owner.progressBar.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
    
}
