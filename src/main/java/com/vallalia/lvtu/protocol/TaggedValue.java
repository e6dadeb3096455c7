package com.vallalia.lvtu.protocol;

/**
 * Read-only holder. The fields are package-private and are filled outside these getters.
 */
public class TaggedValue {

    @com.c.a.a.a_2
    long count;

    @com.c.a.a.a_2
    String label;

    public long getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
