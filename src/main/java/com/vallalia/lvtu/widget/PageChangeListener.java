package com.vallalia.lvtu.widget;

import android.support.v4.view.by;

public interface PageChangeListener extends by {
}
