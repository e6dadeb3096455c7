/*
 * Holds the server, base and map URLs as mutable statics, along with page URLs built from baseUrl.
 */
package com.vallalia.lvtu.common;

/**
 * 所有url地址放到这里...
 */
public class UrlConstants {

    public static String serverUrl;
    public static String baseUrl;
    public static String mapUrl;

    /**
     * These are concatenated once when the class is initialized, so assigning baseUrl later does
     * not change them.
     */
    public static String appDescIndexUrl = baseUrl + "app/getAppDesIndex.htm?lvf=2";
    public static String hotelPicSetUrl = baseUrl + "app/hotelPicSet.htm?lvf=2";
    public static String hotelUserAgreementUrl = baseUrl + "app/hotelUserAgreement.htm?lvf=2";
}
