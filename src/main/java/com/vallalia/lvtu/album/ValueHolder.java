/*
 * Holds an int that is set in the constructor and read through getValue.
 */
package com.vallalia.lvtu.album;

public class ValueHolder {
    int value = 0;
    

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
