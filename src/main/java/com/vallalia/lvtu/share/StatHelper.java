/*
 * Configures Baidu statistics with a fixed app key and the channel given as s.
 */
package com.vallalia.lvtu.share;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class StatHelper {
  private static String appKey = "YOUR_BAIDU_STAT_APP_KEY";

  public static void initStatistics(Context context, String s) {
    StatService.setAppKey(appKey);
    StatService.setAppChannel(s);
  }
}
