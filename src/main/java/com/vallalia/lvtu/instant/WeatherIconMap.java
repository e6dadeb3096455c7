/*
 * Builds the lookup from numeric weather codes to drawable ids used by CityWeatherAdapter; each
 * call returns a new map.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.R;

import java.util.HashMap;

public class WeatherIconMap {

	/**
	 * Codes 0 to 20 and 29 to 35 each get their own drawable. Codes 21 to 28 reuse drawables for 8
	 * to 12 and 15 to 17, so 26 shows icon_15, and 53 has its own. Codes 36 to 52 and any other
	 * value are absent, so get returns null and the adapter leaves the icon view as it is. Adding
	 * a code takes one more put here.
	 */
	public static HashMap<Integer, Integer> createIconMap() {
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		map.put(0, R.drawable.icon_0);
		map.put(1, R.drawable.icon_1);
		map.put(2, R.drawable.icon_2);
		map.put(3, R.drawable.icon_3);
		map.put(4, R.drawable.icon_4);
		map.put(5, R.drawable.icon_5);
		map.put(6, R.drawable.icon_6);
		map.put(7, R.drawable.icon_7);
		map.put(8, R.drawable.icon_8);
		map.put(9, R.drawable.icon_9);
		map.put(10, R.drawable.icon_10);
		map.put(11, R.drawable.icon_11);
		map.put(12, R.drawable.icon_12);
		map.put(13, R.drawable.icon_13);
		map.put(14, R.drawable.icon_14);
		map.put(15, R.drawable.icon_15);
		map.put(16, R.drawable.icon_16);
		map.put(17, R.drawable.icon_17);
		map.put(18, R.drawable.icon_18);
		map.put(19, R.drawable.icon_19);
		map.put(20, R.drawable.icon_20);
		map.put(21, R.drawable.icon_8);
		map.put(22, R.drawable.icon_9);
		map.put(23, R.drawable.icon_10);
		map.put(24, R.drawable.icon_11);
		map.put(25, R.drawable.icon_12);
		map.put(26, R.drawable.icon_15);
		map.put(27, R.drawable.icon_16);
		map.put(28, R.drawable.icon_17);
		map.put(29, R.drawable.icon_29);
		map.put(30, R.drawable.icon_30);
		map.put(31, R.drawable.icon_31);
		map.put(32, R.drawable.icon_32);
		map.put(33, R.drawable.icon_33);
		map.put(34, R.drawable.icon_34);
		map.put(35, R.drawable.icon_35);
		map.put(53, R.drawable.icon_53);
		
		
		return map;
	}
}
