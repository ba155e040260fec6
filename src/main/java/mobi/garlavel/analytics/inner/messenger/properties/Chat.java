package mobi.garlavel.analytics.inner.messenger.properties;

import co.milavia.bricks.DontObfuscate;

import serialization.JsonFieldName;

/**
 * The chat a messenger event is about. Only the chat events that know them fill the mute type and
 * the open time.
 */
@DontObfuscate
public class Chat {
    @JsonFieldName("type")
    public final String type;
    @JsonFieldName("mute_type")
    public final String muteType;
    @JsonFieldName("id")
    public final String id;
    @JsonFieldName("open_time_ms")
    public final Long openTimeMs;

    public Chat(String type, String muteType, String id, Long openTimeMs) {
        this.type = type;
        this.muteType = muteType;
        this.id = id;
        this.openTimeMs = openTimeMs;
    }
}
