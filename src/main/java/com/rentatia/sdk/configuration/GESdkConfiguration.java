package com.rentatia.sdk.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.rentatia.sdk.engine.AdSdk;
import com.rentatia.sdk.engine.adformat.AdFormat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of Builder. The fields are final, but the array and maps inside are the builder's own
 * instances and are not copied.
 */
public class GESdkConfiguration {

    @NonNull
    public final AdSdk[] adNetworksToMonitor;

    @NonNull
    public final String apiKey;

    @Nullable
    public final GESdkDebug debugConfig;

    @NonNull
    public AdSdk[] getAdNetworksToMonitor() {
        return adNetworksToMonitor;
    }

    @NonNull
    public String getApiKey() {
        return apiKey;
    }

    @Nullable
    public GESdkDebug getDebugConfig() {
        return debugConfig;
    }

    @NonNull
    public Map<AdSdk, Map<AdFormat, List<String>>> getSpecificAdNetworks() {
        return specificAdNetworks;
    }

    /**
     * Maps each network to its formats and their adapter class names. It is empty when no specific
     * network was added.
     */
    @NonNull
    public final Map<AdSdk, Map<AdFormat, List<String>>> specificAdNetworks;

    @NonNull
    public String getConfigSummary() {
        return configSummary;
    }

    /**
     * Holds one line per accepted withSpecificAdNetworkToMonitor call, in the form "NETWORK -
     * FORMAT: [names]". It is empty if there were none.
     */
    @NonNull
    public final String configSummary;

    private GESdkConfiguration(@NonNull  String apiKey,
                               @NonNull AdSdk[] adNetworksToMonitor,
                               @NonNull  Map<AdSdk, Map<AdFormat, List<String>>> specificAdNetworks,
                               @NonNull String configSummary,
                               @Nullable GESdkDebug debugConfig) {
        this.apiKey = apiKey;
        this.adNetworksToMonitor = adNetworksToMonitor;
        this.specificAdNetworks = specificAdNetworks;
        this.configSummary = configSummary;
        this.debugConfig = debugConfig;
    }


    /**
     * Builder for {@link GESdkConfiguration} class
     * <br/>
     * Usage example:
     * <pre>{@code
     * GESdkConfiguration sdkConfig = new GESdkConfiguration.Builder("API key")
     *                                                       .build();
     * }</pre>
     */
    public static class Builder {
        @NonNull
        public final String apiKey;

        @Nullable
        public GESdkDebug debugConfig;

        @NonNull
        public AdSdk[] adNetworksToMonitor;

        @NonNull
        public Map<AdSdk, Map<AdFormat, List<String>>> specificAdNetworks;

        @NonNull
        public StringBuilder configSummaryBuilder;

        /**
         * Constructs a new Configuration.Builder
         * @param apiKey – the API key.
         */
        public Builder(@NonNull @Size(36) String apiKey) {
            this.apiKey = apiKey;
            // These defaults keep every non-null field non-null even when only the API key is
            // given: no networks, no specific adapters and an empty summary.
            specificAdNetworks = new HashMap<>();
            adNetworksToMonitor = new AdSdk[]{};
            configSummaryBuilder = new StringBuilder();
        }

        /**
         * Creates {@link GESdkConfiguration} instance from the arguments supplied to the builder.
         * @return new {@link GESdkConfiguration} instance
         */
        public GESdkConfiguration build() {
            // The summary is turned into a String here, but specificAdNetworks is passed as is.
            // Later withSpecificAdNetworkToMonitor calls on this builder also change
            // configurations already built.
            return new GESdkConfiguration(apiKey, adNetworksToMonitor, specificAdNetworks, configSummaryBuilder.toString(), debugConfig);
        }

        /**
         * Sets the ad networks to monitor, a null array is ignored
         * @param adNetworksToMonitor – optional, Array of the ad networks to monitor
         * @return original {@link Builder} instance
         */
        public Builder withAdNetworksToMonitor(@NonNull AdSdk[] adNetworksToMonitor) {
            // A null array leaves the previous value, the empty default unless set before, in
            // place.
            if (adNetworksToMonitor != null) {
                this.adNetworksToMonitor = adNetworksToMonitor;
            }
            return this;
        }

        /**
         * Sets the debug configuration {@link GESdkDebug}, only use this function if you have to use debug properties.
         * @param debugConfig – optional, debug configuration for the SDK
         * @return original {@link Builder} instance
         */
        public Builder withDebugConfig(GESdkDebug debugConfig) {
            this.debugConfig = debugConfig;
            return this;
        }

        /**
         * Sets specific ad network to monitor, this function may be called more than once with different ad networks.
         * @param adNetwork – ad network to monitor
         * @param adFormat – ad format to monitor
         * @param adapterNames – the adapter classes names that use the ad network, ignored when null or empty
         * @return original {@link Builder} instance
         */
        public Builder withSpecificAdNetworkToMonitor(AdSdk adNetwork, AdFormat adFormat, @NonNull String[] adapterNames) {
            // Null or empty adapter lists are dropped without touching the summary. adNetwork and
            // adFormat must not be null, since name() is called on both.
            if (adapterNames != null && adapterNames.length >= 1) {
                configSummaryBuilder.append(adNetwork.name())
                                    .append(" - ").append(adFormat.name()).append(": ").append(Arrays.toString(adapterNames)).append("\n");
                // Calling again with the same network and format replaces that format's list,
                // while the summary gains a second line. Arrays.asList gives a fixed-size list
                // backed by the caller's array.
                if (specificAdNetworks.containsKey(adNetwork)) {
                    specificAdNetworks.get(adNetwork).put(adFormat, Arrays.asList(adapterNames));
                } else {
                    Map<AdFormat, List<String>> adAdapters = new HashMap<>();
                    adAdapters.put(adFormat, Arrays.asList(adapterNames));
                    specificAdNetworks.put(adNetwork, adAdapters);
                }
            }
            return this;
        }


    }
}
