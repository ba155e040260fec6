/*
 * Wraps a feed name, with an optional type field, for an analytics payload.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class FeedProperty {
    @JsonFieldName("name")
    private String mName;

    @JsonFieldName("type")
    private String mType;


    public FeedProperty(String feedName, String type) {
        mName = feedName;
        mType = null;
    }

    public FeedProperty(String feedName) {
        mName = feedName;
        mType = null;
    }
}
