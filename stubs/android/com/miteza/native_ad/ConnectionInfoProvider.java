/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.native_ad;

/** Tells the SDK about the device's connection. */
public interface ConnectionInfoProvider {
}
