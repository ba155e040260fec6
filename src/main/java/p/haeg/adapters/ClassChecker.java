package p.haeg.adapters;

import com.appharbr.sdk.engine.AdSdk;

import java.util.List;
import java.util.Random;

/**
 * Sampling and availability checks.
 */
public class ClassChecker {
    private static final Random random = new Random();

    /**
     * True with the given probability; a null rate lets everything through. For example 0.2 lets
     * about one call in five through, 1.0 every call.
     */
    public static boolean isAllowed(Double rate) {
        if (rate == null) {
            return true;
        }
        return random.nextDouble() < rate;
    }

    /**
     * True with the given percentage: 100 always, 0 never.
     */
    public static boolean isSampled(double percent) {
        return random.nextDouble() * 100d < percent;
    }

    /**
     * An empty or missing list of monitored networks allows every network.
     */
    public static boolean isSdkAllowed(List<AdSdk> monitoredNetworks, AdSdk adSdk) {
        if (monitoredNetworks == null || monitoredNetworks.isEmpty()) {
            return true;
        }
        return monitoredNetworks.contains(adSdk);
    }

    /**
     * Whether the named class can be loaded, without initialising it.
     */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className, false, ClassChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
