/*
 * Result callback that WebFragment.initUploader attaches to its UploadOwner for the camera photo
 * upload. Success opens the web page given by LvtuWebview.getMyInstant, and failure shows a short
 * upload-failed toast.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.instant.Navigator;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.utils.ToastUtils;

class UploadCallback2 implements com.renrelor.core.c.RequestResultCallback<UploadMission> {
    final WebFragment fragment;

    UploadCallback2(WebFragment owner) {
        fragment = owner;
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<UploadMission> ae, UploadMission uploadMission) {
        Navigator.openWebPage(fragment.getActivity(), LvtuWebview.getMyInstant());
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<UploadMission> ae, com.renrelor.core.b.a_2 ex) {
        ToastUtils.showShort(fragment.getActivity(), "上传失败");
    }
}
