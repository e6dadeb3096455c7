/*
 * Callback interface receiving a selected view together with its position.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

public interface OnItemSelectedListener {

    void onItemSelected(View v, int position);
}
