/*
 * Observable zoom model holding an x and y offset and a base scale.
 */
package com.vallalia.lvtu.ui.view;

import java.util.Observable;

public class ZoomState extends Observable {

    private float offsetX;
    private float offsetY;
    private float baseScale;

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getBaseScale() {
        return baseScale;
    }

    public void setOffsetX(float offsetX) {
        // setChanged runs only when the value differs; observers hear nothing until
        // notifyObservers is called.
        if (offsetX != this.offsetX) {
            this.offsetX = offsetX;
            setChanged();
        }
    }

    public void setOffsetY(float offsetY) {
        if (offsetY != this.offsetY) {
            this.offsetY = offsetY;
            setChanged();
        }
    }

    public void setBaseScale(float baseScale) {
        if (baseScale != this.baseScale) {
            this.baseScale = baseScale;
            setChanged();
        }
    }

    public float zoomIn(float scale) {
        return Math.min(baseScale, baseScale * scale);
    }

    public float zoomOut(float scale) {
        return Math.min(baseScale, baseScale / scale);
    }
}
