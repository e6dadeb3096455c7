/*
 * In edit mode, a tap on the header's groupClickArea toggles one day group between fully selected
 * and empty; outside edit mode the tap does nothing. A partial selection counts as not full, so
 * the tap fills it from the group's date range and city.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;

class ItemCheckListener implements View.OnClickListener {
    final PhotoGridAdapter2 adapter;
    final int position;

    ItemCheckListener(PhotoGridAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.editMode) {
            DayPhotos dayPhotos = adapter.getGroup(position);
            if (dayPhotos.getPhotos().size() < dayPhotos.getCount()) {
                dayPhotos.setPhotos(ExperiencePhotoUtils.getPhotosInDateRangeForCity(dayPhotos.getStartTime(), dayPhotos.getLastTime(), dayPhotos.getTitle()));
            } else {
                dayPhotos.getPhotos().clear();
            }
            adapter.notifyLater();
            if (adapter.changeListener != null) {
                adapter.changeListener.onDataChanged();
            }

        }
    }
}
