/*
 * Orders LocalPhoto entries ascending by their status field, returning 1, -1 or 0, with compare
 * delegating to compareByValue. Collections.sort is stable, so entries with equal values keep
 * their earlier order.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.model.LocalPhoto;

import java.util.Comparator;

class PhotoTimeComparator implements Comparator<LocalPhoto> {

    final LocalPhotoScanRunnable owner;

    PhotoTimeComparator(LocalPhotoScanRunnable owner) {
        this.owner = owner;
    }

    public int compareByValue(LocalPhoto o1, LocalPhoto o2) {
        if (o1.status > o2.status) {
            return 1;
        } else if (o1.status < o2.status) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(LocalPhoto o1, LocalPhoto o2) {
        return compareByValue(o1, o2);
    }
}
