package com.telteren.llk.rmm_1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
