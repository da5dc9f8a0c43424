package com.solmelio.gansu.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.main";
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.solmelio.gansu.main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200312;
  public static final String VERSION_NAME = "1.0.2";
  public static final Boolean FEATURE_FLAG = false;
}
