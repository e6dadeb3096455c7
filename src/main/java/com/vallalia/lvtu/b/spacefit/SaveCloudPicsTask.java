/*
 * Background job that collects the values of the city and place maps into lists and writes them
 * through the city and poi DAOs, then writes the Cloud records through the cloud DAO.
 */
package com.vallalia.lvtu.b.spacefit;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.dao.Place;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class SaveCloudPicsTask extends com.renrelor.core.a.BackgroundJob {

    final CloudPicResponseHandler owner;
    final HashMap cityMap;
    final HashMap addressMap;
    final List pics;

    SaveCloudPicsTask(CloudPicResponseHandler owner, HashMap cityMap, HashMap addressMap, List pics) {
        this.owner = owner;
        this.cityMap = cityMap;
        this.addressMap = addressMap;
        this.pics = pics;
    }

    @Override
    public void run() {
        List<City> cities = new ArrayList<City>();
        // The loop bodies are empty: the update clause advances the iterator and adds the map
        // value for each key.
        for (Iterator it = cityMap.keySet().iterator(); it.hasNext(); cities.add((City) cityMap.get(it.next()))) {
        }

        // The order is cities, then places, then the picture records.
        DaoManager.getAlbumDao().getCityDao().b(cities);

        List<Place> places = new ArrayList<Place>();
        for (Iterator it = addressMap.keySet().iterator(); it.hasNext(); places.add((Place) addressMap.get(it.next()))) {
        }

        DaoManager.getAlbumDao().getPoiDao().b(places);
        DaoManager.getAlbumDao().getCloudDao().b(pics);
    }
}
