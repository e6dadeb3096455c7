/*
 * Pair of ints sent to observers; the constructor stores its second argument in first and its
 * first argument in second.
 */
package com.vallalia.lvtu.album;

public class IntPair {

	public IntPair(int i, int j) {
		first = j;
		second = i;
	}

	public int getFirst() {
		return first;
	}

	int first;
	int second;
}
