/*
 * Builds the static map image URL for the fragment's photo at the size the map view asks for. It
 * loads the city record by the photo item's show id and reads a countryId from the city's
 * serialized thumbnail map. That id selects one of two URL templates.
 */
package com.vallalia.lvtu.photograph;

import com.renrelor.core.resource.model.Resource;

import java.util.HashMap;

import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.dao.City;
import com.vallalia.lvtu.ui.view.SizedResourceProvider;
import com.vallalia.lvtu.utils.ByteUtils;

class MapUrlProvider implements SizedResourceProvider {
	final MapResourceRunnable runnable;
	MapUrlProvider(MapResourceRunnable r) {
		runnable = r;
	}
	
			@Override
			public Resource provide(int width, int height) {
				// A zero width or height yields no resource, so no map is requested for an empty
				// area.
				if(width==0||height==0) return null;
				City city = (City) DaoManager.getAlbumDao().getCityDao().load(runnable.fragment.photoItem.getShowId());
				// In the api template the center and markers put coords[1] before coords[0], while
				// the staticmap template keeps coords[0] first. For example, width 300 and height
				// 200 give size=300*200 in the first template and size=300x200 in the second.
				HashMap info = city != null && city.getThumbnail() != null ? (HashMap) ByteUtils.deserialize(city.getThumbnail()) : null;
				// country 347059 and unknown countries use the soso map, all others the google satellite map
				String str = info != null && info.containsKey("countryId") ? ((Long) info.get("countryId")).longValue() == 347059 ? String.format(
						UrlConstants.mapUrl + "api?size=%1$d*%2$d&center=%4$f,%3$f&zoom=14&color=red&markers=%4$f,%3$f", width, height, runnable.coords[0], runnable.coords[1])
						: String.format(UrlConstants.mapUrl + "maps/api/staticmap?center=%1$f,%2$f&zoom=15&size=%3$dx%4$d&maptype=satellite&sensor=false",
								runnable.coords[0], runnable.coords[1], width, height)
						: String.format(UrlConstants.mapUrl + "api?size=%1$d*%2$d&center=%4$f,%3$f&zoom=14&color=red&markers=%4$f,%3$f", width, height, runnable.coords[0],
								runnable.coords[1]);
				return new Resource(str);
			}
}
