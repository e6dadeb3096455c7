/*
 * Background job that ContributeFragment.loadPosts hands to LvtuApplication.execute. It walks the
 * list from the city DAO and adds each city's location-show list to the shared pendingGroups. Only
 * after the loop does it post a PhotoGroupQueryRunner to the handler, so the runner sees every
 * group.
 */
package com.vallalia.lvtu.fragment;

import android.os.Handler;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.utils.PhotoLocationUtil;

import java.util.Iterator;
import java.util.List;

class LoadLocalPhotosTask extends com.renrelor.core.a.BackgroundJob
{
    final ContributeFragment fragment;
    final List pendingGroups;
    final Handler handler;
    final Runnable onDone;

    LoadLocalPhotosTask(ContributeFragment contributefragment, List list, Handler handler1, Runnable runnable)
    {
        super();
        fragment = contributefragment;
        pendingGroups = list;
        handler = handler1;
        onDone = runnable;
    }

    @Override
    public void run()
    {
        List list = DaoManager.getAlbumDao().getCityDao().h();
        City city;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); )
        {
            city = (City)iterator.next();
            // The city with id -10000 is skipped.
            if (city.getId().longValue() == -10000L)
            {
                continue;
            }

            List list1 = PhotoLocationUtil.loadLocationShows(city.getId().longValue());
            // A null result adds no group, so no request is sent or awaited for that city.
            if (list1 != null)
            {
                pendingGroups.add(list1);
            }
        }

        handler.post(new PhotoGroupQueryRunner(this));
    }
}
