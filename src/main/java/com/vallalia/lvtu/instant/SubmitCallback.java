/*
 * Completes a mission submit. On success, the returned string becomes the current mission's title
 * and the typed text its note, and the owner is notified. On failure, the progress dialog is
 * dismissed via the owner's handler.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.ObjectCallback;

class SubmitCallback extends ObjectCallback<String> {
    final UploadOwner owner;
    final String content;

    SubmitCallback(UploadOwner owner1, String content2) {
        owner = owner1;
        content = content2;
    }

    @Override
    public void onSuccess(String data) {
        owner.currentMission.setTitle(data);
        owner.currentMission.setNote(content);
        owner.onSubmitted();
    }

    @Override
    public void onFailure() {
        owner.handler.post(new DismissRunnable(this));
    }
}
