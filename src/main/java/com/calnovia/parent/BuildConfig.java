package com.calnovia.parent;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.calnovia.parent.test";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "panel";
    public static final int VERSION_CODE = 33;
    public static final String VERSION_NAME = "0.9.0-my-clean-web-test";
    public static final boolean PHONE_PROTECTION_BUNDLED = false;
}
