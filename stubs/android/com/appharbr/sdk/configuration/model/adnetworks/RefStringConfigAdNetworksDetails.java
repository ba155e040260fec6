/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.configuration.model.adnetworks;

import com.google.gson.annotations.SerializedName;

/** A pattern that picks a value out of a string. */
public class RefStringConfigAdNetworksDetails {
    @SerializedName("reg")
    private String reg = "";

    public String getReg() {
        return reg;
    }
}
