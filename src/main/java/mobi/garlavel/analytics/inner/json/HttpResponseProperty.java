/*
 * Holds one immutable record of an HTTP request for an analytics payload: six millisecond timings,
 * cache hit, request size, status, error text, and client and network details. The constructor
 * copies its eighteen arguments into final fields and the class has no getters, so the values
 * leave it only through serialization under the names on each field's annotation.
 */
package mobi.garlavel.analytics.inner.json;

import serialization.JsonFieldName;

/**
 * Timings and facts of one HTTP request, sent under "response". Times are in milliseconds.
 */
public class HttpResponseProperty {

    /**
     * The six timings are plain longs with no check on order or sign, so a zero or negative value
     * is stored and sent as given.
     */
    @JsonFieldName("response_time_ms")
    private final long responseTime;

    @JsonFieldName("round_trip_time_ms")
    private final long roundTripTime;

    @JsonFieldName("request_time_ms")
    private final long requestTime;

    @JsonFieldName("receiving_body_time_ms")
    private final long receivingBodyTime;

    @JsonFieldName("processing_body_time_ms")
    private final long processingBodyTime;

    @JsonFieldName("parsing_time_ms")
    private final long parsingTime;

    /**
     * A primitive boolean, so a missing cache result is sent as false, not null.
     */
    @JsonFieldName("hit_cache")
    private final boolean hitCache;

    @JsonFieldName("client_info")
    private final String clientInfo;

    @JsonFieldName("url")
    private final String url;

    @JsonFieldName("method")
    private final String method;

    @JsonFieldName("http_version")
    private final String httpVersion;

    /**
     * The JSON name drops the "server" prefix the field name carries.
     */
    @JsonFieldName("request_size_bytes")
    private final long serverRequestSizeInBytes;

    /**
     * Being an int, the status can never be absent; when no response arrived, callers must still
     * pass some number, and it is sent as is.
     */
    @JsonFieldName("status")
    private final int serverResponseStatus;

    /**
     * The string fields are not checked, so any of them may be null or empty.
     */
    @JsonFieldName("error_message")
    private final String errorMessage;

    @JsonFieldName("request_id")
    private final String requestId;

    @JsonFieldName("user_agent")
    private final String userAgent;

    @JsonFieldName("network_type")
    private final String networkType;

    @JsonFieldName("carrier_id")
    private final String carrierId;

    /**
     * Parameter order follows field order; many neighbours share a type (six longs, then several
     * Strings), so swapping two of them compiles without error and silently sends wrong values
     * under the wrong names.
     */
    public HttpResponseProperty(long responseTime,
                         long roundTripTime,
                         long requestTime,
                         long receivingBodyTime,
                         long processingBodyTime,
                         long parsingTime,
                         boolean hitCache,
                         String clientInfo,
                         String url,
                         String method,
                         String httpVersion,
                         long serverRequestSizeInBytes,
                         int serverResponseStatus,
                         String errorMessage,
                         String requestId,
                         String userAgent,
                         String networkType,
                         String carrierId) {
        this.responseTime = responseTime;
        this.roundTripTime = roundTripTime;
        this.requestTime = requestTime;
        this.receivingBodyTime = receivingBodyTime;
        this.processingBodyTime = processingBodyTime;
        this.parsingTime = parsingTime;
        this.hitCache = hitCache;
        this.clientInfo = clientInfo;
        this.url = url;
        this.method = method;
        this.httpVersion = httpVersion;
        this.serverRequestSizeInBytes = serverRequestSizeInBytes;
        this.serverResponseStatus = serverResponseStatus;
        this.errorMessage = errorMessage;
        this.requestId = requestId;
        this.userAgent = userAgent;
        this.networkType = networkType;
        this.carrierId = carrierId;
    }
}
