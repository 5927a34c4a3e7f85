package com.veldalia.yixu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
