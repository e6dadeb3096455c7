package com.vallalia.lvtu.ui.view;

import com.renrelor.core.resource.model.Resource;

/**
 * Gives the resource to show at a view's size, or null while there is none.
 */
public interface SizedResourceProvider {

    Resource provide(int width, int height);
}
