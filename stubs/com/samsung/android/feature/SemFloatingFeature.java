package com.samsung.android.feature;

/**
 * Stand-in for the maker's floating-feature table (device capability flags read from the
 * system image). Off the maker's platform the table is empty: every flag reads false and every
 * text reads empty.
 */
public final class SemFloatingFeature {

    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    private SemFloatingFeature() {
    }

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String tag) {
        return false;
    }

    public String getString(String tag) {
        return "";
    }
}
