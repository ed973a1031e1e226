/*
 * Holds configuration strings only as encoded ciphertexts and produces each plain value on demand
 * by passing its ciphertext, the same second argument and the same byte-array third argument to
 * StringCipher.decrypt. Nothing is cached, so every call repeats the work and allocates a new byte
 * array; callers that need a value often should keep the result. ConfigStringPairs joins ten of
 * these values in five pairs.
 */
package com.qd.maindeer.points.os.config;

import com.qd.maindeer.sdk.core.libs.common.crypto.StringCipher;

public class ConfigStrings
{
  /**
   * A new entry added here must be encoded for the same second and third arguments that every
   * getter passes.
   */
  public static String getFirstPagePath()
  {
    // "aello123".getBytes() uses the platform default charset; for these ASCII characters the
    // bytes are the same under UTF-8 and other common charsets.
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zAQNAqn56m9ut1iuyG6IIMRgDxUoGxKHSHBrZiP2dD37wR3bdc4d+q/dmhf7y1NMMKsOnuGftFkRyXGLf2BXKOoA=", "android", "aello123".getBytes());
  }

  public static String getNextPagePath()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zASQhPg4j+NLPE2NjWbaajCY=", "android", "aello123".getBytes());
  }

  public static String getAltPartC()
  {
    return StringCipher.decrypt("D5qF3rxlFDAzGv2z4qrMH8hblTev7e4FT/i/Fk9RfTWMwq/uNOh+pw==", "android", "aello123".getBytes());
  }

  public static String getPrefsName()
  {
    return StringCipher.decrypt("kur67uZGNfnR7W1HBXlQJQ==", "android", "aello123".getBytes());
  }

  public static String getAltPartE()
  {
    // Second argument of ConfigStringPairs.getWallBaseUrl, after getAltPartG.
    return StringCipher.decrypt("8qD4sRGP20pQDmnLqnYhxRvEQZJIGBMRyP6KAfR+cPcNYDtA6H/fJvq4fPOvXJBu", "android", "aello123".getBytes());
  }

  public static String getActiveTimeKey()
  {
    return StringCipher.decrypt("VTsc1lTa78A=", "android", "aello123".getBytes());
  }

  public static String getAltPartG()
  {
    // First argument of ConfigStringPairs.getWallBaseUrl, before getAltPartE.
    return StringCipher.decrypt("8qD4sRGP20rSqb3MHG3G10bcKmxiYPSy/v5ZgPCTGfUfB0QpNb2/mBYx2+wUPZxY", "android", "aello123".getBytes());
  }

  public static String getAltPartH()
  {
    return StringCipher.decrypt("4tRg0qcIkWs/FW2q8kVnHVBtYlSMmN8vDDI6zz+KCdc=", "android", "aello123".getBytes());
  }

  public static String getAltPartI()
  {
    return StringCipher.decrypt("gtm/gcOGRjQtbeZqL9Loqg==", "android", "aello123".getBytes());
  }

  public static String getAltPartJ()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zAYH99b5+kxFMOgwSswjVP8JaTJ+AimMKGu8KwZDP/zj1pOyQfGJmtTTkLLbvv3jDXA==", "android", "aello123".getBytes());
  }

  public static String getAltPartK()
  {
    return StringCipher.decrypt("hK7GHEel/D/jFzup7BVx0yMIeH7WneqUQ/ltL4f+RNwUcFcJpaHriA==", "android", "aello123".getBytes());
  }

  public static String getAltPartL()
  {
    return StringCipher.decrypt("HnfIjiBCu89Jeffa/V64JhYB/Wklhmuc9ifmMqELps8xOLATXOfUh6YXcFnq2QjP/kg5sFtTxFTyA3fEdZqEzPnXN3ecb7r7", "android", "aello123".getBytes());
  }

  public static String getAltPartM()
  {
    return StringCipher.decrypt("lZ3TUGp7cUsUMM3jpRNp1M2oymOk29BgtPIF1ESTPUoGYgi5VJfjBiScPkXXEhlGDjRzxb7GwspJcB8sk1NDBmMs9TdS2xT7", "android", "aello123".getBytes());
  }

  public static String getAltPartN()
  {
    return StringCipher.decrypt("ZKL2Mj61UcvVslPR4M6BknzGOh6KY6zmc3Yth2Qzx4eyJqj9fE/k4zgMmM7d7Vdm", "android", "aello123".getBytes());
  }

  public static String getAltPartO()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zAYH99b5+kxFMTekCU2OfP7g=", "android", "aello123".getBytes());
  }

  public static String getEmptyResultEvent()
  {
    return StringCipher.decrypt("13avFwFZXgK8G5FHT2BTyQ==", "android", "aello123".getBytes());
  }

  public static String getAltPartQ()
  {
    return StringCipher.decrypt("ID/Orcm/krWdO2RvSnLeBJTzbm3Wfh0SriXQXl9ukx2QzJPrsIqlkQ==", "android", "aello123".getBytes());
  }

  public static String getAltPartR()
  {
    return StringCipher.decrypt("/4fVwHsrspR/lrSsH2df9HFo4HkSbV+stbKTjG4pFV4UjtzvXaF3oxYpPcOYR8iQ", "android", "aello123".getBytes());
  }

  public static String getAltPartS()
  {
    // Second argument of ConfigStringPairs.getPairI, after getAltPartY.
    return StringCipher.decrypt("jzF/kc00FK2Upzp3/NIL6yPL8zM+gANirml1mGjEiArzodkYum5U7g==", "android", "aello123".getBytes());
  }

  public static String getAltPartT()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zAZ/6AWo/+Gm9PbztHmRDi4Q=", "android", "aello123".getBytes());
  }

  public static String getAltPartU()
  {
    return StringCipher.decrypt("kYxqmU9UY/8=", "android", "aello123".getBytes());
  }

  public static String getAltPartV()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zARpg4YU1XhIS+5H0OmfTv2H258b2jj/2UA==", "android", "aello123".getBytes());
  }

  public static String getOtherTimeKey()
  {
    return StringCipher.decrypt("vfuDwJ8Arlw=", "android", "aello123".getBytes());
  }

  public static String getAltPartX()
  {
    // Second argument of ConfigStringPairs.getPairJ, after getPartJ.
    return StringCipher.decrypt("jzF/kc00FK2Upzp3/NIL6yPL8zM+gANirml1mGjEiArvRj/YrfsgfDCOCxQbDON2", "android", "aello123".getBytes());
  }

  public static String getAltPartY()
  {
    // First argument of ConfigStringPairs.getPairI.
    return StringCipher.decrypt("8qD4sRGP20odMmP4Ve08y11m6erA/Q1nL3m1pfLJs0Fk/OHnHFrqJQ==", "android", "aello123".getBytes());
  }

  public static String getAltPartZ()
  {
    return StringCipher.decrypt("Tl8wTDVPbS8=", "android", "aello123".getBytes());
  }

  public static String getPartA()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zASi6UntNxJytq0JLTK9cmp4AZSo+Rx/qrA==", "android", "aello123".getBytes());
  }

  public static String getResultEvent()
  {
    return StringCipher.decrypt("Qm0mJBpfHNw=", "android", "aello123".getBytes());
  }

  public static String getPartC()
  {
    return StringCipher.decrypt("CpXA7f71WYkQKPdtDs/b/HDIC9f1ijFm", "android", "aello123".getBytes());
  }

  public static String getPartD()
  {
    // getPartD and getPartF pass identical ciphertexts and arguments, so they return the same
    // string; they are separate copies, so editing one leaves the other unchanged.
    // ConfigStringPairs.getPairK passes getPartF first and this second.
    return StringCipher.decrypt("8qD4sRGP20odMmP4Ve08y11m6erA/Q1nrobBXX8dr7Yi3UpOA5Da6Q==", "android", "aello123".getBytes());
  }

  public static String getPartE()
  {
    return StringCipher.decrypt("dyHIBjGG1/up2c0LDepNL1R8nWmBNPuldXJrkLe09k5SgCkx/PxzAw==", "android", "aello123".getBytes());
  }

  public static String getPartF()
  {
    return StringCipher.decrypt("8qD4sRGP20odMmP4Ve08y11m6erA/Q1nrobBXX8dr7Yi3UpOA5Da6Q==", "android", "aello123".getBytes());
  }

  public static String getInvalidParamsEvent()
  {
    return StringCipher.decrypt("dqspcLluSTw=", "android", "aello123".getBytes());
  }

  public static String getPartH()
  {
    return StringCipher.decrypt("cfwModubm4KLyJRKekkwcTNXqQ0jideiVv+3DSEwopY=", "android", "aello123".getBytes());
  }

  public static String getPartI()
  {
    return StringCipher.decrypt("E2v2tNY4WjfOwkelAHWa1Q==", "android", "aello123".getBytes());
  }

  public static String getPartJ()
  {
    // First argument of ConfigStringPairs.getPairJ.
    return StringCipher.decrypt("8qD4sRGP20odMmP4Ve08y11m6erA/Q1n/s8Bzjs5Z+/4deq0YY70NQ==", "android", "aello123".getBytes());
  }

  public static String getPartK()
  {
    return StringCipher.decrypt("4tRg0qcIkWs/FW2q8kVnHRxexpBl6HGdxeNbj0xzcXC7JaRYG5rpxa95DhX80f4J", "android", "aello123".getBytes());
  }

  public static String getPartL()
  {
    // Second argument of ConfigStringPairs.getTaskListUrl, after getPartN.
    return StringCipher.decrypt("8qD4sRGP20pQDmnLqnYhxRvEQZJIGBMRyP6KAfR+cPdRVYk4KDDWzRoYfTOeqQBU", "android", "aello123".getBytes());
  }

  public static String getPartM()
  {
    return StringCipher.decrypt("sn8Rq9Ynx2JWj8tAU+5zAQNAqn56m9ut1iuyG6IIMRgDxUoGxKHSHBrZiP2dD37wR3bdc4d+q/dmhf7y1NMMKl190+PR6QT28x7loYD39rc=", "android", "aello123".getBytes());
  }

  public static String getPartN()
  {
    // First argument of ConfigStringPairs.getTaskListUrl.
    return StringCipher.decrypt("8qD4sRGP20rSqb3MHG3G10bcKmxiYPSyemGQg53SkZR2WdW6SMAH2vFu0iTSgfR4", "android", "aello123".getBytes());
  }

  /**
   * Every getter shares this call shape, so changing the second argument or the key bytes means
   * editing each method here.
   */
  public static String getPartO()
  {
    return StringCipher.decrypt("4tRg0qcIkWs/FW2q8kVnHRxexpBl6HGdPqaE+AdgNZLtswwf1pE0dg==", "android", "aello123".getBytes());
  }
}
