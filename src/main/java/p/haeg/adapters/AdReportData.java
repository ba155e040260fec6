/*
 * Holds what one report says about an ad and turns it into the JSON that is sent. Fields are
 * filled one at a time through setters before toJson is called. The copy constructor carries a
 * report over to another session, and release drops the server's answer and callback once they
 * have been handled.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * What one report tells about an ad: the event, the network, format and creative, and the
 * server's answer. A report without a session id gets a new one.
 */
public class AdReportData {
    /**
     * Never null, because a null id passed in is replaced.
     */
    public final String adId;
    public final String sessionId;
    public String eventName;
    public ErrorType errorType;
    public String eventValue;
    public AdSdk network;
    public AdSdk adSdk;
    public AdFormat format;
    public String identifier;
    public String creativeId;
    public AdSize adFormatConfig;
    public AdEventListener eventListener;
    public String adMarkup;
    /**
     * This is separate from adId: it is set by setAdId and sent as report_ad_id, while adId is
     * sent as ad_id.
     */
    public String reportAdId;
    public JSONObject response;
    public ReportCallback reportCallback;
    /**
     * Milliseconds since the epoch, set by start(); 0 means not started, and the value is then
     * left out of the JSON.
     */
    public long startTime;

    public AdReportData(String adId, String sessionId) {
        this.adId = adId != null ? adId : "";
        this.sessionId = sessionId != null ? sessionId : UUID.randomUUID().toString();
    }

    /**
     * A copy of source under the given session id; the callback is not copied.
     */
    public AdReportData(@NonNull AdReportData source, String sessionId) {
        // Going through the main constructor applies the same null rules to the id and the new
        // session id, so a null sessionId here gives a fresh UUID rather than the source's id.
        this(source.adId, sessionId);
        this.eventName = source.eventName;
        this.errorType = source.errorType;
        this.eventValue = source.eventValue;
        this.network = source.network;
        this.adSdk = source.adSdk;
        this.format = source.format;
        this.identifier = source.identifier;
        this.creativeId = source.creativeId;
        this.adFormatConfig = source.adFormatConfig;
        this.eventListener = source.eventListener;
        this.adMarkup = source.adMarkup;
        this.reportAdId = source.reportAdId;
        // The same JSONObject instance is shared with the source, so a change to it shows in both
        // reports.
        this.response = source.response;
        this.startTime = source.startTime;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public void setNetwork(AdSdk network) {
        this.network = network;
    }

    public void setAdSdk(AdSdk adSdk) {
        this.adSdk = adSdk;
    }

    public void setFormat(AdFormat format) {
        this.format = format;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setAdFormatConfig(AdSize adFormatConfig) {
        this.adFormatConfig = adFormatConfig;
    }

    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    /**
     * Sets reportAdId, not the final adId given to the constructor.
     */
    public void setAdId(String reportAdId) {
        this.reportAdId = reportAdId;
    }

    public JSONObject getResponse() {
        return response;
    }

    public void setResponse(JSONObject response) {
        this.response = response;
    }

    public ReportCallback getReportCallback() {
        return reportCallback;
    }

    public void setReportCallback(ReportCallback reportCallback) {
        this.reportCallback = reportCallback;
    }

    /**
     * Marks the moment the ad started loading.
     */
    public void start() {
        // Calling this again moves the mark; toJson sends it as start_time.
        startTime = System.currentTimeMillis();
    }

    /**
     * Drops the server's answer and the callback; the description of the ad stays.
     */
    public void release() {
        response = null;
        reportCallback = null;
    }

    /**
     * The report as sent: unset values are left out.
     */
    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // ad_id and session_id are always sent, because neither can be null.
        json.put("ad_id", adId);
        json.put("session_id", sessionId);
        // putOpt skips a null value, so an unset field adds no key.
        json.putOpt("event", eventName);
        json.putOpt("error_type", errorType != null ? errorType.name() : null);
        json.putOpt("event_value", eventValue);
        json.putOpt("network", network != null ? network.getName() : null);
        json.putOpt("ad_sdk", adSdk != null ? adSdk.getName() : null);
        json.putOpt("format", format != null ? format.name() : null);
        json.putOpt("identifier", identifier);
        json.putOpt("creative_id", creativeId);
        json.putOpt("report_ad_id", reportAdId);
        json.putOpt("ad_type", eventListener != null ? eventListener.name() : null);
        json.putOpt("markup", adMarkup);
        // Width and height are sent only together, taken from the size object; with no size,
        // neither key appears.
        if (adFormatConfig != null) {
            json.put("width", adFormatConfig.getWidth());
            json.put("height", adFormatConfig.getHeight());
        }
        // A report whose start() was never called sends no start_time.
        if (startTime > 0) {
            json.put("start_time", startTime);
        }
        // The server's earlier answer is nested as an object; after release it is null and left
        // out.
        json.putOpt("response", response);
        return json;
    }
}
