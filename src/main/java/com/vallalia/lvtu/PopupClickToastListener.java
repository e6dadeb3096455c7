/*
 * Popup click listener for MapItemOverlay that shows a short toast naming the clicked popup index.
 * A single toast is kept on the overlay and reused: the first click creates it and later clicks
 * only replace its text.
 */
package com.vallalia.lvtu;

import android.widget.Toast;

import com.baidu.mapapi.map.PopupClickListener;

class PopupClickToastListener implements PopupClickListener{
    final MapItemOverlay overlay;
    final MapActivity activity;
    PopupClickToastListener(MapItemOverlay overlay,MapActivity activity){
        this.overlay = overlay;
        this.activity = activity;
    }
    @Override
    public void onClickedPopup(int index) {
        if(overlay.toast == null)
            overlay.toast = Toast.makeText(overlay.context, "popup item :"+index+" is clicked.", Toast.LENGTH_SHORT);
        else
            overlay.toast.setText("popup item :"+index+" is clicked.");
        overlay.toast.show();
    }
}
