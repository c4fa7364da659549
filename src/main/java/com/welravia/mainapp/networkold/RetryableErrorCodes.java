package com.welravia.mainapp.networkold;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RetryableErrorCodes {

  /**
   * Maps each unauthorized error code to its full-logout flag. 13117104 to 13117106 map to false. Unlisted codes get
   * null from get.
   */
  private static final Map<Integer, Boolean> unauthorizedCodes = MapsKt.mapOf(TuplesKt.to(13117100, true), TuplesKt.to(13117101, true), TuplesKt.to(13117102, true), TuplesKt.to(13117103, true), TuplesKt.to(13117104, false), TuplesKt.to(13117105, false), TuplesKt.to(13117106, false), TuplesKt.to(13117107, true), TuplesKt.to(13117110, true), TuplesKt.to(13117111, true), TuplesKt.to(13117112, true));


  /**
   * Returns the stored map itself, not a copy.
   */
  public static final Map<Integer, Boolean> getUnauthorizedCodes() {
    return unauthorizedCodes;
  }
}
