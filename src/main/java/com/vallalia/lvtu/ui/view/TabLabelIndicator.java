/*
 * Builds a tab indicator view for a TabHost: it inflates the tab item layout, sets the label and
 * puts the optional icon above the text.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

class TabLabelIndicator implements TabIndicatorFactory {

    final TabHost host;
    private CharSequence label;
    private Drawable icon;
    private View indicatorView;

    TabLabelIndicator(TabHost host, CharSequence label, Drawable icon) {
        this.host = host;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public View createIndicatorView() {
        final LayoutInflater inflater = (LayoutInflater) host.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against tabWidgetContainer for layout parameters, but not attached; the caller
        // adds it.
        View tabItem = inflater.inflate(2130903232, host.tabWidgetContainer, false);
        final TextView titleView = (TextView) tabItem.findViewById(android.R.id.title);
        titleView.setText(label);
        if (icon != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so they are set to the
            // icon's minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            titleView.setCompoundDrawables(null, icon, null, null);
        }
        // Each call inflates a fresh view; only the latest one is kept.
        indicatorView = tabItem;
        return indicatorView;
    }
}
