/*
 * Messenger message description with a type and a send time in milliseconds, fixed at
 * construction. The Long field may be null.
 */
package mobi.garlavel.analytics.inner.messenger.properties;

import co.milavia.bricks.DontObfuscate;

import serialization.JsonFieldName;

@DontObfuscate
public class Message {
    @JsonFieldName("type")
    public final String type;
    @JsonFieldName("time_ms")
    public final Long timeMs;

    public Message(String messageType, Long sendTime) {
        this.type = messageType;
        this.timeMs = sendTime;
    }

}
