/*
 * Identifies a queued photo by its file name. equals compares fileName with that of another
 * FileInfo, which is what pendingItems.contains relies on.
 */
package com.vallalia.lvtu.service;

class FileInfo {
    final SortService service;
    
    FileInfo(SortService service) {
        this.service = service;
    }
    
    String fileName;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof FileInfo) {
            FileInfo info = (FileInfo) o;
            result = this.fileName.equals(info.fileName);
        }
        else
            result = super.equals(o);
        return result;
    }
};
