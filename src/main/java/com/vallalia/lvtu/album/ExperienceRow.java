package com.vallalia.lvtu.album;

/**
 * Plain holder for one experience row, filled by ExperienceCursorMapper.
 */
class ExperienceRow {
    long sortKey;
    
    String path;
    
    long dateAdded;
    
    long photoId;

    ExperienceRow() {
    }
}
