/*
 * Redraws MapActivity for a new address list on the UI thread. It clears the map overlays and
 * result rows, rebuilds markers, recenters the map on the first address and adds one clickable row
 * per address. It also writes the activity's latitude and longitude, which the next keyword search
 * sends as the current position.
 */
package com.vallalia.lvtu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.vallalia.lvtu.protocol.ApiResult;

import java.util.List;

class UpdateMapRunnable implements Runnable {
    final MapActivity activity;
    /**
     * Raw List whose elements are cast to LocationItem one at a time.
     */
    final List addresses;

    UpdateMapRunnable(final MapActivity activity, final List addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public void run() {
        // The order matters: old overlays are cleared, markers are built, and then they are drawn,
        // so stale markers never stay on the map.
        activity.clearOverlays();
        activity.resultContainer.removeAllViews();
        // buildMarkers reads activity.addressList, which showAddressList set to this same list
        // before posting.
        activity.buildMarkers();
        activity.refreshOverlays();
        ApiResult.getSuggestedAddressListResult.LocationItem locationItem0;
        // An empty list leaves the map center and the stored position unchanged, and no rows are
        // added.
        if (addresses.size() > 0) {
            locationItem0 = (ApiResult.getSuggestedAddressListResult.LocationItem) addresses.get(0);
            // parseFloat throws for null or non-numeric text. Here, unlike in buildMarkers, the
            // first address's coordinates are not checked for null.
            activity.latitude = Float.parseFloat(locationItem0.getLat());
            activity.longitude = Float.parseFloat(locationItem0.getLng());
            // Degrees are scaled by 1E6 to integer microdegrees, so 31.25 becomes 31250000.
            activity.mapView.getController().setCenter(
                    new GeoPoint((int) (activity.latitude * 1E6),
                            (int) (activity.longitude * 1E6)));
        }
        for (int i = 0; i < addresses.size(); i++) {
            ApiResult.getSuggestedAddressListResult.LocationItem locationItem = (ApiResult.getSuggestedAddressListResult.LocationItem) addresses.get(i);
            View item = LayoutInflater.from(activity).inflate(
                    R.layout.map_list_item, null);
            ImageView addressTypeImg = (ImageView) item
                    .findViewById(R.id.my_favourite_addresses_img);
            activity.setAddressIcon(locationItem.getAddressType(), addressTypeImg);
            TextView distanceText = (TextView) item
                    .findViewById(R.id.my_favourite_addresses_distance);
            TextView nameText = (TextView) item
                    .findViewById(R.id.my_favourite_addresses_name);
            TextView detailText = (TextView) item
                    .findViewById(R.id.my_favourite_addresses_detail);
            // A distance of 0 clears the text. Otherwise a distance of 850 shows as "850米".
            distanceText.setText(locationItem.getDistance() == 0 ? null
                    : (locationItem.getDistance() + "米"));
            nameText.setText(locationItem.getName());
            detailText.setText(locationItem.getDetail());
            item.setOnClickListener(activity.itemClickListener);
            // The LocationItem is stored as the row's tag for the shared itemClickListener.
            item.setTag(locationItem);
            activity.resultContainer.addView(item);
        }
    }
}
