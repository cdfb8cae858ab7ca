/*
 * Compile-time constants for the task module: build flags, package name, WeChat app ID, server
 * route, channel code and the four ad placement IDs that TaskBootstrap chooses between by
 * first-day status.
 */
package com.zaldelix.camera.task;

public final class TaskConfig {
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.zaldelix.camera.task";
  public static final String WEIXIN_APP_ID = "aaaa";
  public static final String SERVER_URL = "https://server.example/api/";
  public static final String CHANNEL_CODE = "066";
  public static final String AD_ID_MAIN = "102558793";
  public static final boolean DEBUG_MODE = false;
  public static final String AD_ID_SPLASH = "102559046";
  public static final String AD_ID_ALTERNATE = "102558792";
  public static final String AD_ID_FALLBACK = "102558972";

}
