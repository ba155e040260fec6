/* Stand-in for the AdColony SDK (com.adcolony.sdk), which is not served: only the members the code calls. The options are only kept. */
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

/** App-wide options of the SDK, here the privacy frameworks and their consent strings. */
public class AdColonyAppOptions {
    private final Map<String, Boolean> privacyFrameworkRequired = new HashMap<>();
    private final Map<String, String> privacyConsentStrings = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        privacyFrameworkRequired.put(framework, required);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consentString) {
        privacyConsentStrings.put(framework, consentString);
        return this;
    }
}
