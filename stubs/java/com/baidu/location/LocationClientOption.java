/*
 * Stand-in for the Baidu location SDK's LocationClientOption (a closed SDK that no registry
 * serves): the settings of a location request.
 */
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps = false;
    private int priority = 2;
    private String coorType = "gcj02";

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }
}
