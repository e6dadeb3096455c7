/*
 * Mutable holder of three ints, with a static helper that packs a first/second pair into one int
 * key.
 */
package com.vallalia.lvtu.instant;

public class IndexHolder {
    /**
     * The constructor sets only first and second; third starts at 0 until setThird is called.
     */
    public IndexHolder( int first, int second ) {
        setFirst( first );
        setSecond( second );
    }

    /**
     * Packs as first * 10000 + second, so makeKey(3, 42) gives 30042; keys stay distinct only
     * while second lies in 0..9999, and a large first overflows int.
     */
    public static int makeKey( int first, int second ) {
        return first * 10000 + second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst( int first ) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond( int second ) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public void setThird( int third ) {
        this.third = third;
    }

    private int first;
    private int second;
    private int third;
}
