/*
 * Acts as the DialogInterface handed to the login dialog for the easilyCreateTravel web link:
 * dismissing it opens the publish screen from the bridge's fragment, and cancel does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

import com.vallalia.lvtu.utils.PublishNavigator;

class EasyCreateDialogListener implements DialogInterface {
    final WebNavigationBridge bridge;

    EasyCreateDialogListener(WebNavigationBridge owner) {
        bridge = owner;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
        PublishNavigator.openPublish(bridge.fragment, true);
    }
}
