package p.haeg.adapters;

import com.appharbr.sdk.configuration.AHSdkConfiguration;

/**
 * The current SDK configuration (null until one is set) and the event hub shared by the reports.
 */
public class SdkConfigHolder {
    public static final SdkConfigHolder INSTANCE = new SdkConfigHolder();

    private volatile AHSdkConfiguration configuration;
    private final AdEventHub eventBus = new AdEventHub();

    public AHSdkConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(AHSdkConfiguration configuration) {
        this.configuration = configuration;
    }

    public AdEventHub getEventBus() {
        return eventBus;
    }

    /**
     * Re-reads the per-network configs, so the next lookup sees the current remote config.
     */
    public void refresh() {
        AdSdkRegistry.getInstance().clearConfigs();
    }
}
