/*
 * Holds the child views of one grid row: five photo, check and frame views each, plus the row and
 * date header parts. createItemView fills it, and bindItem reads it back from the view's tag, so
 * binding never searches the hierarchy again.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallalia.lvtu.ui.view.AsyncImageView;

final class RowHolder {

    AsyncImageView photo1;
    AsyncImageView photo2;
    AsyncImageView photo3;
    AsyncImageView photo4;
    AsyncImageView photo5;
    ViewGroup rowContainer;
    ViewGroup dateHeaderContainer;
    TextView dateText;
    ImageView check1;
    ImageView check2;
    ImageView check3;
    ImageView check4;
    ImageView check5;
    ImageView headerIcon;
    ViewGroup frame1;
    ViewGroup frame2;
    ViewGroup frame3;
    ViewGroup frame4;
    ViewGroup frame5;

    RowHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    final PhotoGridAdapter adapter;
}
