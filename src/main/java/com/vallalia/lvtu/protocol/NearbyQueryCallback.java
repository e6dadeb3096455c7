/*
 * Holds a coordinate pair and a radius until the user id is resolved, then asks for the address at
 * those coordinates within that radius. The request also carries the terminal id, and its result
 * goes to the wrapped callback.
 */
package com.vallalia.lvtu.protocol;

final class NearbyQueryCallback extends ObjectCallback<String> {
    final double latitude;
    final double longitude;
    final int radius;
    final ObjectCallback callback;

    NearbyQueryCallback(final double latitude, final double longitude, final int radius, final ObjectCallback callback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String playerName) {
        ApiRequests.fetchCoordinatesAddress(playerName, latitude, longitude, radius, ProtocolApi.getDeviceId(), callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
