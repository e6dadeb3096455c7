package com.vallalia.lvtu.ui.view;

import android.view.View;

/**
 * Factory interface to define the view of the TabWidgetItem.
 */
interface TabIndicatorFactory {
    /**
     * In the shown implementation, the returned view is inflated without being attached to a
     * parent.
     */
    View createIndicatorView();
}
