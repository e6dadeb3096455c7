/*
 * Callback interface receiving a clicked view together with its position.
 */
package com.vallalia.lvtu.ui.view;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
