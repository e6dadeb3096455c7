/*
 * Splits a year into periods read from a string-array resource and matches photo times against
 * them. setYear picks the resource and parses each entry into a start (value / 10000) and an end
 * (value % 10000); the lookup methods compare these with a photo's startTime % 10000. setYear has
 * to run before hasPhotoInPeriod, and setPhotos supplies the list that findLatestPeriodIndex and
 * hasPhotoInPeriod scan.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.vallalia.lvtu.model.DayPhotos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SeasonManager {

    private Context context;
    private int year;
    private String[] periodStrings;
    private List<PeriodRange> periods;
    private List<DayPhotos> photos;

    public SeasonManager(Context context) {
        this.context = context;
        periods = new ArrayList<PeriodRange>();
    }
    
    /**
     * 找到最新时间的段落下标
     */
    public int findLatestPeriodIndex() {
        int index = 0;
        if (photos == null) {
            return index;
        }
        
        if (photos != null && photos.size() > 0) {
            // Only the last photo in list order is used; periods are searched from the end, so of
            // overlapping periods the later one wins, and no match leaves 0.
            long day = photos.get(photos.size() - 1).getStartTime() % 10000;
            for (int i = periods.size() - 1; i >= 0; i--) {
                PeriodRange per = periods.get(i);
                if (per.getStart() <= day && per.getEnd() >= day) {
                    index = i;
                    break;
                }
            }
            
        }
     
        return index;
    }
    /**
     * 根据照片的时间获取对应的段落下标
     */
    public int findPeriodIndex(long time) {
        // For example, a time of 20120415 reduces to 415; the first matching period wins, and no
        // match returns 0, the same as matching period 0.
        long day = time % 10000;
        int index = 0;
        for (int i = 0; i < periods.size(); i++) {
            PeriodRange per = periods.get(i);
            if (per.getStart() <= day && per.getEnd() >= day) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void setYear(String year) {
        // A null or empty year keeps the previous periods; a non-numeric one throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(year)) {
            
            this.year = Integer.valueOf(year);
            // string-array resource with the periods of the given year
            int resId = 2131099654;
            // Years without a case, 2013 among them, keep the resource id set above.
            switch (this.year) {
            case 2007:
                resId = 2131099648;
                break;
            case 2008:
                resId = 2131099649;
                break;
            case 2009:
                resId = 2131099650;
                break;
            case 2010:
                resId = 2131099651;
                break;
            case 2011:
                resId = 2131099652;
                break;
            case 2012:
                resId = 2131099653;
                break;
            case 2014:
                resId = 2131099655;
                break;
            case 2015:
                resId = 2131099656;
                break;
            default:
                break;
            }

            periodStrings = context.getResources().getStringArray(resId);
            periods = new ArrayList<PeriodRange>();
            for (int i = 0; i < periodStrings.length; i++) {
                Long value = Long.valueOf(periodStrings[i]);

                // An entry of 3010531, for example, gives start 301 and end 531.
                PeriodRange per = new PeriodRange();
                per.setStart(value / 10000);
                per.setEnd(value % 10000);
                periods.add(per);
            }
        }
    }

    public void setPhotos(List<DayPhotos> photos) {
        this.photos = photos;
    }

    public boolean hasPhotoInPeriod(int index) {
        if (index == -1) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // Today as one number in yyyyMMdd form, compared with the period's start day in the set year.
        long today = now.get(Calendar.DAY_OF_MONTH) 
                     + (now.get(Calendar.MONTH) + 1) * 100 
                     + now.get(Calendar.YEAR) * 10000;
        Long value = Long.valueOf(periodStrings[index]);

        // Passes when the year is later than the current one or when the period's start day in
        // that year has arrived: year 2012 with start 301 gives 20120301, so a today of 20130115
        // passes.
        if (year > now.get(Calendar.YEAR) || today >= (long) year * 10000 + value / 10000) {
            // A null photo list counts as a match, while an empty list falls through to false.
            if (photos != null) {
                for (int i = 0; i < photos.size(); i++) {
                    long day = photos.get(i).getStartTime() % 10000;
                    PeriodRange per = periods.get(index);
                    // Bounds are inclusive, as in findPeriodIndex: a photo exactly on the start
                    // or end day counts.
                    if (per.getStart() <= day && per.getEnd() >= day) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public List<PeriodRange> getPeriods() {
        return periods;
    }
}
