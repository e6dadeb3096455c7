package com.vallalia.lvtu.b.listener;

import com.vallalia.lvtu.model.GeoPoint2;

/**
 * Told the outcome of a location lookup: a fix (with the step it came at) or a failure code.
 */
public interface SpaceFitListenerMarker {

    void onComplete(int times, GeoPoint2 location);

    void onFail(int code);
}
