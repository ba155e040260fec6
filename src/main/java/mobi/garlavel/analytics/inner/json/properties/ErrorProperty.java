/*
 * Describes an error for an analytics payload. Each of the three constructors fills a different
 * subset of fields and leaves the rest null.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class ErrorProperty {
    @JsonFieldName("type")
    private String mType;
    @JsonFieldName("retry_type")
    private String mRetryType;
    @JsonFieldName("url")
    private String mUrl;
    @JsonFieldName("text")
    private String mText;
    @JsonFieldName("code")
    private String mCode;

    public ErrorProperty(String type, String retryType) {
        mType = type;
        mRetryType = retryType;
    }

    public ErrorProperty(String url, String text, String code) {
        mUrl = url;
        mText = text;
        mCode = code;
    }

    public ErrorProperty(String type, String retry_type, String code, String text) {
        mType = type;
        mRetryType = retry_type;
        // Code and text are kept only when type is exactly "retry". A null type fails the equals
        // check without an exception. For example, ("network", r, "500", "t") stores only type and
        // retry type.
        if ("retry".equals(type)) {
            mCode = code;
            mText = text;
        }
    }
}
