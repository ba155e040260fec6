/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

/** Told when the SDK start is over. */
public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
