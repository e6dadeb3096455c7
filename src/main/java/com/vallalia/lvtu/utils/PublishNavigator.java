/*
 * Routes the user into a publishing screen hosted by ContainerActivity, picking the screen from
 * which experience lists exist locally. openPublish records the fragment, runs detectPublishType
 * and then starts the matching screen; both entry points start ContainerActivity for result with
 * request code 0x55, so the calling fragment gets the result back. The detected type and the
 * fragment stay in static fields after the call.
 */
package com.vallalia.lvtu.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.fragment.TimeAlbumFragment;
import com.vallalia.lvtu.fragment.TravelPublishFragment;
import com.vallalia.lvtu.model.ExperienceItem;
import com.vallalia.lvtu.model.TravelAlbum;

import java.util.ArrayList;

public class PublishNavigator {
    /**
     * Fragment passed to the latest openPublish call, held statically.
     */
    public static Fragment currentFragment;
    /**
     * Last detected type: 2 when type-2 experiences exist, 1 when only type-1 do, 3 when neither;
     * it stays 2 until detection first runs.
     */
    public static int publishType = 2;

    /**
     * Type 2 is checked before type 1, so when both lists have items the result is 2; a null list
     * counts as empty.
     */
    private static void detectPublishType() {
        ArrayList<ExperienceItem> experienceList = ExperiencePhotoUtils.getExperienceListByType(2);
        if (experienceList != null && experienceList.size() > 0) {
            PublishNavigator.publishType = 2;
        } else {
            experienceList = ExperiencePhotoUtils.getExperienceListByType(1);
            if (experienceList != null && experienceList.size() > 0) {
                PublishNavigator.publishType = 1;
            } else {
                PublishNavigator.publishType = 3;
            }
        }
    }

    /**
     * Always opens TimeAlbumFragment without running detection, passing the album name and, as
     * isOpenPublish, whether the album has the TYPE_PAIR flag.
     */
    public static void openPublishForAlbum(Fragment f, TravelAlbum travelAlbum) {
        Intent intent = new Intent(f.getActivity(), ContainerActivity.class);
        intent.putExtra("activity_content", TimeAlbumFragment.class.getName());
        intent.putExtra("isFromPublish", true);
		intent.putExtra("publishTravelTitle", travelAlbum.getName());
        intent.putExtra("isOpenPublish", travelAlbum.hasFlag(TravelAlbum.TYPE_PAIR));
        f.startActivityForResult(intent, 0x55);
    }

    public static void openPublish(Fragment fragment, boolean hasSelectPhotos) {
        currentFragment = fragment;
        Intent intent;
        Bundle extras;
        detectPublishType();
        // Types 1 and 2 both open TravelPublishFragment, differing only in type SHORT or LONG;
        // type 3 opens TimeAlbumFragment. The first two fill a Bundle and the third puts extras on
        // the intent directly, which yields the same keys. Each case names the fragment class in
        // activity_content and copies hasSelectPhotos into isOpenPublish.
        switch (publishType) {
            case 1:
                intent = new Intent(currentFragment.getActivity(), ContainerActivity.class);
                extras = new Bundle();

                extras.putString("activity_content", TravelPublishFragment.class.getName());
                extras.putBoolean("isFromPublish", true);
                extras.putString("type", "SHORT");
                extras.putBoolean("isOpenPublish", hasSelectPhotos);
                intent.putExtras(extras);
                currentFragment.startActivityForResult(intent, 0x55);
                break;
            case 2:
                intent = new Intent(currentFragment.getActivity(), ContainerActivity.class);
                extras = new Bundle();

                extras.putString("activity_content", TravelPublishFragment.class.getName());
                extras.putBoolean("isFromPublish", true);
                extras.putString("type", "LONG");
                extras.putBoolean("isOpenPublish", hasSelectPhotos);
                intent.putExtras(extras);
                currentFragment.startActivityForResult(intent, 0x55);
                break;
            case 3:
                intent = new Intent(currentFragment.getActivity(), ContainerActivity.class);
                intent.putExtra("activity_content", TimeAlbumFragment.class.getName());
                intent.putExtra("isFromPublish", true);
                intent.putExtra("isOpenPublish", hasSelectPhotos);
                currentFragment.startActivityForResult(intent, 0x55);
                break;
        }
    }

}
