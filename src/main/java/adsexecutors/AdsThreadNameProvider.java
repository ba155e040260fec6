package adsexecutors;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the thread pools made for ads: each call gives the next pool's name.
 */
public final class AdsThreadNameProvider {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);

    private AdsThreadNameProvider() {
    }

    public static String getThreadName() {
        return "ads-pool-" + poolNumber.getAndIncrement();
    }
}
