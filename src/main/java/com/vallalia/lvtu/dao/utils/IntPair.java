/*
 * Holds two int fields, startIndex and endIndex, set directly by IntPairMapper.
 */
package com.vallalia.lvtu.dao.utils;

class IntPair {
    int endIndex;
    int startIndex;

    IntPair() {
    }
}
