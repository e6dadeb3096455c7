/*
 * Stand-in for the Baidu map SDK's MapPoi (a closed SDK that no registry serves): a named point of
 * the base map.
 */
package com.baidu.mapapi.map;

public class MapPoi {
    public String strText;
}
