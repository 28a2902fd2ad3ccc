package game.simple.casinocraps;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
