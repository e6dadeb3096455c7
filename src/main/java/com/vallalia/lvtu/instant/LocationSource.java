package com.vallalia.lvtu.instant;

/*
 * 地理位置类型
 * Baidu 百度sdk定位
 * Skyhook skyhook定位
 */
enum LocationSource {
    /**
     * Declaration order fixes ordinal(): Baidu is 0 and Skyhook is 1.
     */
    Baidu, Skyhook;

}
