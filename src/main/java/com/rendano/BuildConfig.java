package com.rendano;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.akt.fairline";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  public static final String FULLDATA_URL = "https://feed-fulldata.example/";
  public static final String FULLMATCH2_URL = "https://feed-fullmatch2.example/";
  public static final String MAIN_URL = "https://api.feed.example/";
  public static final String SETUP_DATABASE_URL = "https://feed-setup.example/";
  public static final String SOCKET_URL = "https://app.feed.example/";
}
