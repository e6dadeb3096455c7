package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.TaskCallback;

/**
 * The server's check after the agreement page closed: once the user has agreed, the upload starts.
 */
class AgreementCheckCallback extends TaskCallback {
    final ContributeFragment fragment;

    AgreementCheckCallback(ContributeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onExecute() {
        if (fragment.getActivity() != null && LvtuApplication.getInstance().getGlobalSetting().isAgreementAccepted()) {
            new StartUploadRunnable(fragment).run();
        }
    }

    @Override
    protected void onFailure() {
    }
}
