/*
 * Click listener that NotificationFragment.onViewCreated attaches to the footer view of its notice
 * list.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

class FooterClickListener2 implements View.OnClickListener {
    final NotificationFragment fragment;

    FooterClickListener2(NotificationFragment father) {
        fragment = father;
    }

    @Override
    public void onClick(View v) {

    }
}
