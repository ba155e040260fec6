/*
 * Shapes the chat-list opening measurement for JSON: the public constructor builds the nested
 * ChatList itself, so the open time and the chat count end up together under "chat_list".
 */
package mobi.garlavel.analytics.inner.messenger.properties;

import co.milavia.bricks.DontObfuscate;

import serialization.JsonFieldName;

/**
 * How long the chat list took to open and how many chats it showed.
 */
@DontObfuscate
public class ChatListOpenProperties {
    @JsonFieldName("chat_list")
    public final ChatList chatList;

    public ChatListOpenProperties(long openTimeMs, int chatsCount) {
        this.chatList = new ChatList(openTimeMs, chatsCount);
    }

    @DontObfuscate
    public static class ChatList {
        @JsonFieldName("open_time_ms")
        public final long openTimeMs;
        @JsonFieldName("chats_count")
        public final int chatsCount;

        /**
         * Package-private, so code outside this package gets a ChatList only through the
         * ChatListOpenProperties constructor.
         */
        ChatList(long openTimeMs, int chatsCount) {
            this.openTimeMs = openTimeMs;
            this.chatsCount = chatsCount;
        }
    }
}
