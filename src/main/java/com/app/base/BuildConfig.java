package com.app.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.free.ride";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sample";
  public static final int VERSION_CODE = 20221022;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BaseURL = "https://data.sample.example/";
}
