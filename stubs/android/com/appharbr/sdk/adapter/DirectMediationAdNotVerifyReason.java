/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.adapter;

public enum DirectMediationAdNotVerifyReason {
    AD_NETWORK_NOT_SUPPORTED
}
