/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.configuration.model.adnetworks;

/** Settings of the dynamic poller; parsed, not read by the code. */
public class RefDynamicPollerConfigAdNetworksDetails {
}
