/*
 * Plain mutable holder for a count, a limit and a free-space byte count, with no behavior.
 */
package com.vallalia.lvtu.fragment;

public class BatchNoGenerator {

    public int count;
    public int limit;
    public long freeBytes;
}
