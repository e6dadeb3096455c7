/*
 * Reads and writes a few app flags in the SharedPreferences handed in by the application,
 * committing each write at once. The last-push pair has no key of its own: it calls through to the
 * same "PushPhotoId" entry.
 */
package com.vallalia.lvtu.core;

import android.content.SharedPreferences;

/**
 * The app's own settings, kept in the settings preferences.
 */
public class Settings {
    private final SharedPreferences prefs;

    Settings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getPushPhotoId() {
        // Returns 0 while no id has been stored yet.
        return prefs.getLong("PushPhotoId", 0);
    }

    public void setPushPhotoId(long photoId) {
        prefs.edit().putLong("PushPhotoId", photoId).commit();
    }

    public long getLastPushPhotoId() {
        return getPushPhotoId();
    }

    public void setLastPushPhotoId(long photoId) {
        setPushPhotoId(photoId);
    }

    public boolean isRecommendedTravelCreated() {
        return prefs.getBoolean("RecommendedTravelCreated", false);
    }

    public void setRecommendedTravelCreated(boolean created) {
        prefs.edit().putBoolean("RecommendedTravelCreated", created).commit();
    }
}
