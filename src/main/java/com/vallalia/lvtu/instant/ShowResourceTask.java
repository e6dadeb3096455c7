package com.vallalia.lvtu.instant;

import android.support.v4.app.Fragment;

import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.share.ShareManager;
import com.renrelor.core.resource.model.Resource;

import java.io.File;

class ShowResourceTask implements Runnable {
    final ShowResourceCallback parent;
    final File file;

    ShowResourceTask(ShowResourceCallback parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void run() {
        ShareManager.sharePhoto((Fragment) parent.fragment, new Resource(
                "file://" + file.getPath()), (TravelPhoto) null);
    }
}
