/*
 * Gson data holder for an exposed count and label, read through getters.
 */
package com.vallalia.lvtu.protocol;

public class TaggedValue {

    @com.google.gson.annotations.Expose
    long count;

    @com.google.gson.annotations.Expose
    String label;

    public long getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
