/*
 * Assembles an OpenRTB-style bid request as JSON from the builder's fields. It nests one
 * impression in the imp array, the app with its publisher, and device, regs and user objects.
 * Boolean flags are written as the numbers 1 or 0.
 */
package com.facebook.biddingkit.vungle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the bid request a VungleBidder sends: one impression for the placement, the app, the
 * bidder token and the privacy flags.
 */
public class VungleBidderPayloadBuilder {

    /**
     * Null when the payload can't be built.
     */
    public static JSONObject getPayload(VungleBidder.Builder data, long timestampMs) {
        // Any JSONException from a put makes the whole payload null instead of a partial one.
        try {
            // A null ad format is written as JSONObject.NULL, so "format" stays present with a
            // JSON null. Other null values given to put remove their key instead.
            JSONObject impression = new JSONObject()
                    .put("id", data.getImpressionId())
                    .put("tagid", data.getPlacementId())
                    .put("format", data.getAdFormat() != null ? data.getAdFormat().name() : JSONObject.NULL);
            JSONObject app = new JSONObject()
                    .put("id", data.getAppId())
                    .put("name", data.getAppName())
                    .put("publisher", new JSONObject().put("id", data.getPublisherId()));
            // For example, getLmt() true gives "device":{"lmt":1}; tmax carries the timeout in
            // milliseconds and ts the caller's timestamp.
            return new JSONObject()
                    .put("id", data.getAuctionId())
                    .put("imp", new JSONArray().put(impression))
                    .put("app", app)
                    .put("device", new JSONObject().put("lmt", data.getLmt() ? 1 : 0))
                    .put("regs", new JSONObject().put("coppa", data.getCoppa() ? 1 : 0))
                    .put("user", new JSONObject().put("buyeruid", data.getToken()))
                    .put("test", data.getTestMode() ? 1 : 0)
                    .put("tmax", data.getTimeoutMs())
                    .put("ts", timestampMs);
        } catch (JSONException e) {
            return null;
        }
    }
}
