package menu

/**
 * The main menu sections a screen can go back to. It travels in intents and fragment arguments
 * as a Serializable.
 */
enum class MenuBackType {
    FEATURED,
    COLLECTIVE,
    SUBSCRIPTIONS,
    EXPLORE,
    MY_PROFILE,
    CHAT,
    MAP,
    CHANNEL_FEED,
    SHUFFLE,
    GAMES,
    PREMIUM,
    MY_PREMIUM
}
