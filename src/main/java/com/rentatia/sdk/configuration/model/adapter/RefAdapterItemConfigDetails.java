/*
 * Holds one Gson-parsed pairing of an "sdk" string with the adapter names that belong to it, and
 * converts the string to AdSdk lazily.
 */
package com.rentatia.sdk.configuration.model.adapter;

import com.rentatia.sdk.engine.AdSdk;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefAdapterItemConfigDetails {

    @SerializedName("sdk")
    private String sdk;

    /**
     * Transient, so Gson neither reads nor writes it; it caches the parsed value after the first
     * getAdSdk call.
     */
    private transient AdSdk adSdk = null;

    @SerializedName("names")
    private List<String> names;


    public RefAdapterItemConfigDetails() {
        // param free constructor
    }


    public AdSdk getAdSdk() {
        if (adSdk == null) {
            adSdk = AdSdk.valueFrom(sdk);
        }
        return adSdk;
    }

    public List<String> getNames() {
        return names;
    }

    public RefAdapterItemConfigDetails(String sdk, List<String> names) {
        this.sdk = sdk;
        this.names = names;
    }
}
