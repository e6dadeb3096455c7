package com.vallalia.lvtu.model;

import com.renrelor.core.resource.model.LocalResource;
import com.vallalia.lvtu.dao.Photo;

/**
 * A Photo with an optional LocalResource attached; it stays null until setResource is called.
 */
public class MediaItem extends Photo {
    
    LocalResource resource = null;
    
    public void setResource(LocalResource resource) {
        this.resource = resource;
    }

    public LocalResource getResource() {
        return resource;
    }
}
