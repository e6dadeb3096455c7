/*
 * Stand-in for the Baidu map SDK's PopupClickListener (a closed SDK that no registry serves).
 */
package com.baidu.mapapi.map;

public interface PopupClickListener {
    void onClickedPopup(int index);
}
