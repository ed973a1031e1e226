/*
 * Builds five compound configuration values, each by passing two ConfigStrings getters to the
 * inherited combine in a fixed order; every call repeats both lookups.
 */
package com.qd.maindeer.points.os.config;

import com.qd.maindeer.sdk.core.libs.adsbase.ConfigBase;

public class ConfigStringPairs extends ConfigBase
{
  public static String getTaskListUrl()
  {
    return combine(ConfigStrings.getPartN(), ConfigStrings.getPartL());
  }

  public static String getWallBaseUrl()
  {
    return combine(ConfigStrings.getAltPartG(), ConfigStrings.getAltPartE());
  }

  public static String getPairI()
  {
    return combine(ConfigStrings.getAltPartY(), ConfigStrings.getAltPartS());
  }

  public static String getPairJ()
  {
    return combine(ConfigStrings.getPartJ(), ConfigStrings.getAltPartX());
  }

  public static String getPairK()
  {
    return combine(ConfigStrings.getPartF(), ConfigStrings.getPartD());
  }
}
