package com.selmevan.sol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selmevan.sol";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ProductEnv";
  public static final int VERSION_CODE = 212;
  public static final String VERSION_NAME = "2.1.2";
  public static final String APP_ENVIRMENT = "product";
}
