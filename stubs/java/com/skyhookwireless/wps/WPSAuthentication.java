/*
 * Stand-in for the Skyhook WPS SDK's WPSAuthentication (a closed SDK that no registry serves): a
 * user name and realm.
 */
package com.skyhookwireless.wps;

public class WPSAuthentication {
    private final String username;
    private final String realm;

    public WPSAuthentication(String username, String realm) {
        this.username = username;
        this.realm = realm;
    }
}
