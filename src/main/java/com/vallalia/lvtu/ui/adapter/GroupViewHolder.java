/*
 * Caches the layout and title text of one city section header.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupViewHolder {
    RelativeLayout header;
    TextView title;
}
