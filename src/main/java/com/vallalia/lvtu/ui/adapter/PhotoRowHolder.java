/*
 * Holds the views of one timeline row of five cells. Each cell frame, its image and its check mark
 * share a number, and bindItem fills cell N with the Nth photo of that row.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

final class PhotoRowHolder {

    final TimelineAdapter adapter;
    ViewGroup contentLayout;
    ViewGroup emptyLayout;

    TextView dateText;
    ImageView headerIcon;

    AsyncImageView photo1;
    AsyncImageView photo2;
    AsyncImageView photo3;
    AsyncImageView photo4;
    AsyncImageView photo5;

    ImageView check1;
    ImageView check2;
    ImageView check3;
    ImageView check4;
    ImageView check5;

    ViewGroup cell1;
    ViewGroup cell2;
    ViewGroup cell3;
    ViewGroup cell4;
    ViewGroup cell5;

    PhotoRowHolder(TimelineAdapter adapter) {
        this.adapter = adapter;
    }
}
