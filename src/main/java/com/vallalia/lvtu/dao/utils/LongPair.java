/*
 * Holds two long fields, startValue and endValue, set directly by LongPairMapper.
 */
package com.vallalia.lvtu.dao.utils;

class LongPair {
    long endValue;
    long startValue;

    LongPair() {
    }
}
