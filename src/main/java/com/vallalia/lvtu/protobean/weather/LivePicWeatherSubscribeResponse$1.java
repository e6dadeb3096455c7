/*
 * Empty package-private class with no fields, methods or behaviour of its own.
 */
package com.vallalia.lvtu.protobean.weather;

class LivePicWeatherSubscribeResponse$1 {}
