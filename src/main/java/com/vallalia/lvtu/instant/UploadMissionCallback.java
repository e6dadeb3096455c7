/*
 * Result callback for an UploadMission request. The overload that takes an error shows a failure
 * toast, and the one that takes an UploadMission opens the LvtuWebview.getMyInstant() page through
 * Navigator.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.model.UploadMission;
import com.vallalia.lvtu.utils.ToastUtils;

class UploadMissionCallback implements com.renrelor.core.c.RequestResultCallback<UploadMission> {

    final InstantFragment fragment;

    UploadMissionCallback(InstantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<UploadMission> request,
                  com.renrelor.core.b.a_2 error) {
        ToastUtils.showShort(fragment.getActivity(), "上传失败");
    }

    @Override
    public void a(com.renrelor.core.c.QueuedRequest<UploadMission> request,
                  UploadMission uploadMission) {
        Navigator.openWebPage(fragment.getActivity(), LvtuWebview.getMyInstant());
    }
}
