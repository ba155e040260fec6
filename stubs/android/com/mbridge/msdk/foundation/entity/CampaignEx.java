/* Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served: only the members the code calls. */
package com.mbridge.msdk.foundation.entity;

/** One campaign's creative data. */
public class CampaignEx {
    private String id;
    private long creativeId;
    private String requestId;
    private String adHtml;

    public String getId() {
        return id;
    }

    public long getCreativeId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdHtml() {
        return adHtml;
    }
}
