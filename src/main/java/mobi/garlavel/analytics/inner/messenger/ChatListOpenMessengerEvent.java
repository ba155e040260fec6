/*
 * Wraps chat-list opening measurements in an InnerStatEvent so they serialize under the JSON key
 * "properties"; the constructor keeps the given properties object by reference.
 */
package mobi.garlavel.analytics.inner.messenger;

import co.milavia.bricks.DontObfuscate;

import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.messenger.properties.ChatListOpenProperties;

import serialization.JsonFieldName;

@DontObfuscate
public class ChatListOpenMessengerEvent extends InnerStatEvent {

    @JsonFieldName("properties")
    public final ChatListOpenProperties properties;

    public ChatListOpenMessengerEvent(ChatListOpenProperties properties) {
        this.properties = properties;
    }
}
