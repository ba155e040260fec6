/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

/**
 * Cache sizing of a native ad source: its size and ads' time to live, and, with the smart cache,
 * a smaller limit until the timer interval has passed since the first load.
 */
public class SmartCacheParams {
    private final int cacheSize;
    private final long adTtl;
    private final boolean smartCacheEnabled;
    private final long timerInterval;
    private final int elapsedCacheLimit;
    private final int defaultCacheLimit;

    public SmartCacheParams(int cacheSize, long adTtl, boolean smartCacheEnabled, long timerInterval, int elapsedCacheLimit, int defaultCacheLimit) {
        this.cacheSize = cacheSize;
        this.adTtl = adTtl;
        this.smartCacheEnabled = smartCacheEnabled;
        this.timerInterval = timerInterval;
        this.elapsedCacheLimit = elapsedCacheLimit;
        this.defaultCacheLimit = defaultCacheLimit;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public int cacheSize() {
        return cacheSize;
    }

    public long getAdTtl() {
        return adTtl;
    }

    public boolean isSmartCacheEnabled() {
        return smartCacheEnabled;
    }

    public long getTimerInterval() {
        return timerInterval;
    }

    public int getElapsedCacheLimit() {
        return elapsedCacheLimit;
    }

    public int getDefaultCacheLimit() {
        return defaultCacheLimit;
    }
}
