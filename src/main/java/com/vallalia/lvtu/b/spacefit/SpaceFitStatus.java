/*
 * Static int values 1 and 2 naming the idle and running states.
 */
package com.vallalia.lvtu.b.spacefit;

public class SpaceFitStatus {

	public static int STATE_IDLE = 1;
	public static int STATE_RUNNING = 2;
}
