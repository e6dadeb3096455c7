/*
 * Callback with separate hooks for a confirmed choice and a cancelled one.
 */
package com.vallalia.lvtu.instant;

public interface ConfirmListener {
    void onCancel();

    void onConfirm();
}
