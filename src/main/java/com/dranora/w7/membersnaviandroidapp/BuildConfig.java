/**
 * Build constants of the app. Gradle's Android plugin generates this class; the Maven build here has
 * no such step, so it is written by hand (debug build of the w7 flavor; version as in the manifest).
 */
package com.dranora.w7.membersnaviandroidapp;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.dranora.w7.membersnaviandroidapp";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "w7";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "3.0.0";
}
