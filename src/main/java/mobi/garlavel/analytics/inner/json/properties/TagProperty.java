/*
 * Wraps one tag name, stored under the name key.
 */
package mobi.garlavel.analytics.inner.json.properties;

import serialization.JsonFieldName;

public class TagProperty {

    @JsonFieldName("name")
    private String mName;

    public TagProperty(String tag) {
        mName = tag;
    }
}
