/*
 * Starts at most one cover-lookup task per album type at a time, using the shared albumRunning
 * flag map. Each load method checks its type's flag, sets it to true and passes a new cover task,
 * built with the caller's callback, to LvtuApplication.execute. The task sets the flag back to
 * false after it posts its result. A request made while the flag is still true returns without
 * doing anything, so that request's callback is never called.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.core.LvtuApplication;

import java.util.HashMap;
import java.util.Map;

public class AlbumCoverManager {
    /**
     * Every type except None starts as false, so get never returns null for the types these load
     * methods use. The load methods here read and set the flags, and each cover task clears its
     * own flag when it finishes.
     */
    public static Map<AlbumType, Boolean> albumRunning = new HashMap<AlbumType, Boolean>();

    static {
        albumRunning.put(AlbumType.TimeAlbum, false);
        albumRunning.put(AlbumType.LocationAlbum, false);
        albumRunning.put(AlbumType.ExperienceAlbum, false);
        albumRunning.put(AlbumType.FacingShotAlbum, false);
        albumRunning.put(AlbumType.MovieAlbum, false);
        albumRunning.put(AlbumType.TravelAlbum, false);
    }

    public static void loadTimeAlbum(AlbumCoverCallback paramCoverCallback) {
        // Both the check and the set use the same map entry; nothing here waits for a running task
        // to finish.
        if (!albumRunning.get(AlbumType.TimeAlbum).booleanValue()) {
            albumRunning.put(AlbumType.TimeAlbum, true);
            LvtuApplication.getInstance().execute(new TimeAlbumCoverTask(paramCoverCallback));
        }
    }

    public static void loadLocationAlbum(AlbumCoverCallback paramCoverCallback) {
        if (!albumRunning.get(AlbumType.LocationAlbum).booleanValue()) {
            albumRunning.put(AlbumType.LocationAlbum, true);
            LvtuApplication.getInstance().execute(
                    new LocationAlbumCoverTask(paramCoverCallback));
        }
    }

    public static void loadExperienceAlbum(AlbumCoverCallback paramCoverCallback) {
        if (!albumRunning.get(AlbumType.ExperienceAlbum).booleanValue()) {
            albumRunning.put(AlbumType.ExperienceAlbum, true);
            LvtuApplication.getInstance()
                    .execute(new ExperienceAlbumCoverTask(paramCoverCallback));
        }
    }

    public static void loadFacingShotAlbum(AlbumCoverCallback paramCoverCallback) {
        if (!albumRunning.get(AlbumType.FacingShotAlbum).booleanValue()) {
            albumRunning.put(AlbumType.FacingShotAlbum, true);
            LvtuApplication.getInstance().execute(
                    new FacingShotAlbumCoverTask(paramCoverCallback));
        }
    }

    public static void loadMovieAlbum(AlbumCoverCallback paramCoverCallback) {
        if (!albumRunning.get(AlbumType.MovieAlbum).booleanValue()) {
            albumRunning.put(AlbumType.MovieAlbum, true);
            LvtuApplication.getInstance()
                    .execute(new MovieAlbumCoverTask(paramCoverCallback));
        }
    }

}
