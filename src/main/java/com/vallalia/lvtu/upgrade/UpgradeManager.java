package com.vallalia.lvtu.upgrade;

import com.vallalia.lvtu.protocol.ProtocolApi;

/**
 * Asks the server whether a newer app version is out; the listener hears of it only when one is.
 */
public class UpgradeManager {

    public static void checkUpgrade(UpgradeListener listener) {
        ProtocolApi.checkUpgrade(new UpgradeCheckCallback(listener));
    }
}
