/*
 * Saves one photo id to the application settings after arranging completes. On attach with no
 * saved id (0) it observes ArrangeManager, and on an IntPair update whose first value
 * ArrangeManager.isUnset accepts it runs the photo query below. It stores the id of the photo
 * found, then stops observing.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.album.IntPair;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Photo;
import com.vallalia.lvtu.dao.PhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.protobean.weather.GetLivePicWeatherResponse;
import com.renrelor.core.network.RequestCallback;

import java.util.Observable;
import java.util.Observer;

public class PushLogic extends BaseLogic implements Observer{

    public PushLogic() {
        weatherCallback = new PushWeatherCallback(this);
    }

    @Override
    protected void onUserSet(LvtuApplication user) {
        // A saved id other than 0 means this instance does not register, so the setting is written
        // at most once per run of this path.
        if(LvtuApplication.getInstance().getSettings().getPushPhotoId() == 0) {
            ArrangeManager.registerObserver(this);
        }
    }

    RequestCallback<GetLivePicWeatherResponse> weatherCallback;


    @Override
    public void update(Observable observable, Object o) {
        if(o instanceof IntPair && ArrangeManager.isUnset(((IntPair) o).getFirst())) {
            // remember the newest jpg photo once arranging has finished
            Photo photo = DaoManager.getAlbumDao().getPhotoDao().j().a(PhotoDao.Properties.Format.b("jpg")).b(PhotoDao.Properties.Id).a(1).g();
            // If the query finds no photo, the observer stays registered and the next matching
            // update tries again.
            if(photo != null) {

                LvtuApplication.getInstance().getSettings().setPushPhotoId(photo.getPhotoId());
                ArrangeManager.unregisterObserver(this);
            }
        }
    }
}
