/*
 * Lists the kinds of push notification a user can switch on or off, each with a fixed key string.
 * Code that stores or sends a setting should go through key rather than the constant's name.
 * Renaming a constant therefore changes nothing outside the app, but editing a key string changes
 * which setting it matches.
 */
package mobi.garlavel.profile.settings.notifications.entities

/**
 * One kind of push notification the user can switch; key is its name on the server.
 */
enum class NotificationSetting(val key: String) {
    SETTING_CONTENT_SMILED("content_smiled"),
    SETTING_CONTENT_REPPUBED("content_repubbed"),
    SETTING_CONTENT_COMMENTED("content_commented"),
    SETTING_CONTENT_FEATURED("content_featured"),
    SETTING_CONTENT_EXPLORE("content_explore"),
    SETTING_NEW_FOLLOWER("new_follower"),
    SETTING_FOLLOW_RECOMMENDATIONS("follow_recommendations"),
    SETTING_FOLLOW_NEWS("follow_news"),
    SETTING_NEW_SUBSCRIBER("new_subscriber"),
    SETTING_SUBSCRIBE_RECOMMENDATIONS("subscribe_recommendations"),
    SETTING_SUBSCRIPTION_NEWS("subscription_news"),
    SETTING_COMMENT_REPLIED("comment_replied"),
    SETTING_COMMENT_SMILED("comment_smiled"),
    SETTING_MENTION_CONTENT("mention_content"),
    SETTING_MENTION_USER("mention_user"),
    SETTING_REPORTS("reports"),
    SETTING_CHAT_MESSAGE("chat_message"),
    SETTING_CHAT_FRIEND_JOINED("chat_friend_joined")
}
