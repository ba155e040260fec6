/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** Prebid server the requests go to. */
public enum Host {
    APPNEXUS,
    RUBICON,
    GARLAVEL,
    CUSTOM;

    private volatile String hostUrl = "";

    /** The server URL; set only for CUSTOM. */
    public void setHostUrl(String url) {
        hostUrl = url;
    }

    public String getHostUrl() {
        return hostUrl;
    }
}
