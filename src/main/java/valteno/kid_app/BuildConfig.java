package valteno.kid_app;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
