package cn.zenvalix.ningbogkm;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
