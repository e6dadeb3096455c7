/*
 * Interface for a host that is given a ViewFlow and receives item-selection and onScrolled
 * callbacks.
 */
package com.vallalia.lvtu.ui.view;

public interface ViewFlowHost extends OnItemSelectedListener {
    public void setViewFlow(ViewFlow viewFlow);

    public void onScrolled(int h, int v, int oldh, int oldv);
}
