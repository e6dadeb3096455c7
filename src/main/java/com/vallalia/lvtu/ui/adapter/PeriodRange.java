package com.vallalia.lvtu.ui.adapter;

/**
 * A period of the year: start and end day values, both included.
 */
public class PeriodRange {
    private long start;
    private long end;

    public PeriodRange() {
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
