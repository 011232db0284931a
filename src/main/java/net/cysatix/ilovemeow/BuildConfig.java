package net.cysatix.ilovemeow;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
