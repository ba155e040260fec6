/*
 * Holds a user type, an id and a variant for an analytics payload. The userType argument is stored
 * under the type key.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class SocialProperty {
    @JsonFieldName("type")
    private String mType;
    @JsonFieldName("id")
    private String mId;
    @JsonFieldName("variant")
    private String mVariant;

    public SocialProperty(String userType, String id, String variant) {
        mType = userType;
        mId = id;
        mVariant = variant;
    }
}
