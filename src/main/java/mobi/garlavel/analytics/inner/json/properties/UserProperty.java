/*
 * Holds whether the user is new, in a public field that can be changed.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class UserProperty {

    @JsonFieldName("is_new")
    public boolean isNew;

    public UserProperty(boolean isNew) {
        this.isNew = isNew;
    }
}
