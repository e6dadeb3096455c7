/*
 * Adds nothing to ViewPager.OnPageChangeListener; it only gives page-change listeners a type of
 * their own.
 */
package com.vallalia.lvtu.widget;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
