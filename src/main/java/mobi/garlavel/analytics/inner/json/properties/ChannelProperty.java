/*
 * Holds one channel name, set in the constructor and nested under AppOpenedProperty's channel
 * field.
 */
package mobi.garlavel.analytics.inner.json.properties;

import co.milavia.bricks.DontObfuscate;

import serialization.JsonFieldName;

@DontObfuscate
public class ChannelProperty {

    @JsonFieldName("name")
    private String mName;

    public ChannelProperty(String name) {
        mName = name;
    }

}
