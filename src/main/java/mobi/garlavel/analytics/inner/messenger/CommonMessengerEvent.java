/*
 * An inner stat event whose properties object nests the chat, message and user of a messenger
 * action. setProperties builds a fresh MessengerProperties on each call, replacing any earlier
 * one. Until it is called, properties is null.
 */
package mobi.garlavel.analytics.inner.messenger;

import mobi.garlavel.analytics.inner.messenger.properties.Chat;
import mobi.garlavel.analytics.inner.messenger.properties.User;

import co.milavia.bricks.DontObfuscate;

import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.messenger.properties.Message;

import serialization.JsonFieldName;

@DontObfuscate
public class CommonMessengerEvent extends InnerStatEvent {

    public MessengerProperties properties;

    public void setProperties(Chat chat, Message message, User user) {
        properties = new MessengerProperties();
        properties.chat = chat;
        properties.user = user;
        properties.message = message;
    }

    /**
     * Private holder whose message field is keyed chat_message, not message. Null arguments stay
     * null here.
     */
    private static class MessengerProperties {
        @JsonFieldName("chat")
        public Chat chat;
        @JsonFieldName("chat_message")
        public Message message;
        @JsonFieldName("user")
        public User user;
    }
}
