/*
 * Fluent description of one TabHost tab: its tag, the fragment for its content and a factory for
 * its indicator view. Every setter returns this for chaining, and a later call replaces the
 * fragment or indicator set by an earlier one.
 */
package com.vallalia.lvtu.ui.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabSpec {

    TabIndicatorFactory indicator;
    Fragment fragment;

    String tag;
    final TabHost host;

    TabSpec(TabHost host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public TabSpec setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Fragment.instantiate creates the fragment by class name, so the class needs a public
     * no-argument constructor.
     */
    public TabSpec setContent(Class<? extends Fragment> fragmentClazz) {
        this.fragment = Fragment.instantiate(host.getContext(),
                fragmentClazz.getName());
        return this;
    }

    public TabSpec setContent(Class<? extends Fragment> fragmentClazz,
            Bundle args) {
        // args become the new fragment's arguments.
        this.fragment = Fragment.instantiate(host.getContext(),
                fragmentClazz.getName(), args);
        return this;
    }

    public TabSpec setIndicator(CharSequence label, Drawable icon) {
        // Only stores the label and icon; the view is built when createIndicatorView is called.
        indicator = new TabLabelIndicator(host, label, icon);
        return this;
    }

}
