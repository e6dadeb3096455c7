package com.vallalia.lvtu.common;

/**
 * What the last arranging did to the stored trips: how many it added or changed.
 */
public class OptimizeResult {
    private volatile long optimizedExperienceCount;

    public long getOptimizedExperienceCount() {
        return optimizedExperienceCount;
    }

    public void setOptimizedExperienceCount(long count) {
        optimizedExperienceCount = count;
    }
}
