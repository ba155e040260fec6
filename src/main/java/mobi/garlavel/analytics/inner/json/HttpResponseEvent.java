/*
 * Analytics event for one HTTP request. setProperties wraps timings, cache use, request and
 * response details and client context into a single HttpResponseProperty, nested under
 * "properties" and then "response". That property class sits in the same package, so it needs no
 * import.
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

public class HttpResponseEvent extends InnerStatEvent {

    @SerializedName("properties")
    public HttpRespEventProperties mProperties;

    /**
     * All 18 values go straight through, in the same order, to HttpResponseProperty. The six
     * timings, the request size and the status are primitives and so always carry a number, while
     * string values such as errorMessage or carrierId may be null.
     */
    public void setProperties(long responseTime,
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
        // A new properties object replaces any earlier one on each call.
        this.mProperties = new HttpRespEventProperties();
        this.mProperties.mHttpResponseProperty = new HttpResponseProperty(responseTime,
                                                                          roundTripTime,
                                                                          requestTime,
                                                                          receivingBodyTime,
                                                                          processingBodyTime,
                                                                          parsingTime,
                                                                          hitCache,
                                                                          clientInfo,
                                                                          url,
                                                                          method,
                                                                          httpVersion,
                                                                          serverRequestSizeInBytes,
                                                                          serverResponseStatus,
                                                                          errorMessage,
                                                                          requestId,
                                                                          userAgent,
                                                                          networkType,
                                                                          carrierId);
    }

    /**
     * A single field; the response block is the only content under "properties".
     */
    private static class HttpRespEventProperties {

        @SerializedName("response")
        HttpResponseProperty mHttpResponseProperty;
    }

}
