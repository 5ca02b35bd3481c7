package com.bravevik.qxt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bravevik.qxt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qxt";
  public static final int VERSION_CODE = 100003;
  public static final String VERSION_NAME = "1.0.3.7329";
}
