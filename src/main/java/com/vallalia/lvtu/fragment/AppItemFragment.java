package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protobean.app.AppInfo;
import com.renrelor.core.resource.model.Resource;
import com.renrelor.widget.AsyncImageView;

/**
 * One pager page showing an app's image; clicks go to AppItemClickListener.
 */
public class AppItemFragment extends Fragment {

    AppInfo appInfo;
    AppListAdapter owner;
    AsyncImageView imageView;

    /** For the framework, which makes the page again after a rotation; the pager then fills it. */
    public AppItemFragment() {
    }

    AppItemFragment(AppListAdapter owner, AppInfo appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
        // Before onCreateView the image view is null, so only appInfo is stored, and onViewCreated
        // shows it later.
        if (imageView != null) {
            imageView.setResource(new Resource(appInfo.imgUrl));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_item_fragment_layout, container, false);
        // The root of the layout must itself be an AsyncImageView.
        this.imageView = ((AsyncImageView) view);
        imageView.setOnClickListener(new AppItemClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A page made again after a rotation has no app until the pager rebinds it.
        if (appInfo != null) {
            imageView.setResource(new Resource(appInfo.imgUrl));
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
