package game.simple.casinocraps;

public final class BuildConfig {
    public final static boolean DEBUG = true;
    // Settings of the app that a release build fills in; any value works with the stand-ins.
    public final static String FACEBOOK_APP_ID = "casinocraps-facebook-app-id";
    public final static String TWITTER_CONSUMER_KEY = "casinocraps-consumer-key";
    public final static String TWITTER_CONSUMER_SECRET = "casinocraps-consumer-secret";
    public final static String SHARE_PICTURE_LINK = "https://www.example.com/casinocraps/icon.png";
}
