/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.vallalia.lvtu.protobean.statistic;

class StatisticInfo$1 {}
