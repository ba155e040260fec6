/* Stand-in for Twitter Kit (com.twitter.sdk.android.core), which is not served: only the members the code calls. */
package com.twitter.sdk.android.core;

/** Holds the config the kit was started with; nothing is sent anywhere. */
public final class Twitter {
    private static volatile Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig config) {
        synchronized (Twitter.class) {
            if (instance == null) {
                instance = new Twitter(config);
            }
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static Twitter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        return instance;
    }

    public TwitterAuthConfig getTwitterAuthConfig() {
        return config.twitterAuthConfig;
    }
}
