/*
 * TaskCallback whose onFailure and onExecute both do nothing.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.TaskCallback;

final class EmptyCallback extends TaskCallback {

    @Override
    public void onFailure() {

    }

    @Override
    public void onExecute() {

    }
}
