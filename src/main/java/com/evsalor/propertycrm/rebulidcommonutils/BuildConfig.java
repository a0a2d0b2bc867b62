package com.evsalor.propertycrm.rebulidcommonutils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evsalor.propertycrm.rebulidcommonutils";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String BASE_URL = "https://service.example/acn/web/";
  public static final String JY_BASE_URL = "https://cloud.example/portal/dcrm/web/";
  public static final String SERVER_URL = "https://resources.example/acn";
  public static final String BASE_IMG_URL = "https://service.example/acn/file/";
  public static final String CASE_BASE_URL = "https://admin.example/api/";
  public static final String SERVER_CASE_VIDEO_URL = "https://admin.example/";
}
