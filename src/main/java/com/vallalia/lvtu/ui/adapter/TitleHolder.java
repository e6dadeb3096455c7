/*
 * Holds the title text of an experience section header.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.TextView;

class TitleHolder {

    final ExperienceAdapter adapter;

    TextView titleText;

    TitleHolder(ExperienceAdapter adapter) {
        this.adapter = adapter;
    }
}
