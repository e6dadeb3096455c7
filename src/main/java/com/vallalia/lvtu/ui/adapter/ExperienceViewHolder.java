/*
 * Keeps the text views and the square photo of one experience row, stored as the row's tag by
 * createItemView.
 */
package com.vallalia.lvtu.ui.adapter;

import android.widget.TextView;

import com.vallalia.lvtu.ui.view.SquareAsyncImageView;

final class ExperienceViewHolder {

    final ExperienceAdapter adapter;

    TextView titleText;
    TextView dateText;
    TextView countText;
    TextView placeText;
    SquareAsyncImageView photo;

    ExperienceViewHolder(ExperienceAdapter adapter) {
        this.adapter = adapter;
    }
}
