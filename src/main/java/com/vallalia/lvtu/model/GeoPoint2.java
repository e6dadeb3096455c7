/*
 * Mutable holder of latitude, longitude and altitude, all defaulting to 0.
 */
package com.vallalia.lvtu.model;

public class GeoPoint2
{

	public double latitude;
	public double longitude;
	public double altitude;
}
