/*
 * Holds the string keys of A/B experiments as compile-time constants, so Kotlin copies each value
 * into the code that reads it, and a changed value takes effect there only after that code is
 * recompiled. Each value is an opaque key. All but one start with a numeric prefix, but those
 * prefixes use more than one field order and width. Constant names and their values do not always
 * share words.
 */
package mobi.garlavel.app.ab

object ABExperimentNames {

    const val ADD_MEME_FROM_SHARING = "2021_03_01_add_meme_from_sharing"

    const val ANTISPAM_CHATS = "2024_04_11_chat_antispam"

    const val AP = "2023_07_25_featured_android"

    const val ASK_TO_SMILE_PERIODICITY = "2020_08_12_ask_to_smile_2"

    const val COLLECTIVE_FOR_UNLOGGED = "2020_06_29_collective_for_unlogged"

    const val DEEPLINK_IN_FEATURED = "2021_07_15_deeplink_in_featured_2"

    const val DEEPLINK_PROJECT_ELEMENT = "2024_03_11_deeplink_pe_android"

    const val DISABLE_EMAIL_SIGN_UP_ANDROID = "2024_09_06_disable_email_sign_up_android"

    const val DISABLE_SHORTCUT = "2022_07_21_disable_shortcut_2"

    const val DYNAMIC_ICON_CHANGE = "2024_05_07_dynamic_icon_change"

    /**
     * A separate key from DYNAMIC_ICON_CHANGE, even though it repeats that wording and adds a
     * suffix.
     */
    const val DYNAMIC_ICON_CHANGE_ABPV = "2024_15_10_dynamic_icon_change_abpv"

    const val EXOPLAYER_GLIDE_CACHE = "2024_14_03_exoplayer_glide_cache"

    const val EXPERIMENT_CANARY = "2022_12_27_experiment_canary"

    /**
     * Its prefix starts with a two-digit field, unlike the four-digit start of most keys nearby.
     */
    const val EXTRA_FETCH_THREADS = "01_11_23_extra_fetch_threads"

    const val FIXED_POSITION_CONTENT = "2024_08_29_fixed_position_content_android"

    const val FIX_DUPLICATES_ACTIVITY = "2024_06_05_fix_duplicates_activity"

    /**
     * The only key here with no numeric prefix.
     */
    const val RENTATIA_PROTECTION = "rentatia_protection"

    const val GUESTS_SCREEN_DELETE = "2024_08_05_guests_screen_delete"

    const val HAPTIC_LIKES_SUBS = "2024_04_04_taptic_likes_subs_android"

    const val HIDE_NSFW = "2023_19_12_hide_sensitive"

    const val HORIZONTAL_FEED_NEW_DESIGN = "2024_05_07_new_feed_design_android"

    /**
     * The value does not repeat the constant's name, so a search for this experiment needs the
     * value itself.
     */
    const val GARLAVEL_X_TRANSITION = "2021_09_03_ifunnyx_transition"

    const val INAPP_BOOST_MEME_2 = "2019_06_20_inapp_boost_meme_2"

    const val INAPP_COLORED_NICKS = "2019_03_22_in_app_colored_nick_android"

    const val MENU_BADGE = "2020_12_01_menu_badge"

    const val NEW_CHATS = "2024_04_02_android_new_chats"

    const val NEW_FEED_NAME = "2024_05_31_new_feeds_name"

    const val NEW_MENU = "2024_05_16_new_menu_with_channels_android"

    const val NEW_TOS = "2022_05_26_new_tos_android"

    const val NOTIFICATIONS_SCREEN = "2024_07_17_notifications_screen_android"

    const val OFFER_FEED = "2024_03_28_offer_feed"

    const val OPEN_CHATS = "2024_04_02_chat_open_chats"

    const val PAID_SUBSCRIPTION = "2024_03_19_paid_subscription_android"

    /**
     * Ends in a version suffix that is part of the key.
     */
    const val PAID_SUBSCRIPTION_ENTRY_POINTS = "2024_10_14_paid_subscription_entry_points_android_v2"

    /**
     * Equals the PAID_SUBSCRIPTION value plus a suffix, yet it is a key of its own.
     */
    const val PAID_SUBSCRIPTION_REVIEW = "2024_03_19_paid_subscription_android_review"

    const val POLL_POPUP = "2022_06_06_poll_popup"

    const val RESTART_AFTER_BACKGROUND = "2022_06_10_restart_after_background"

    const val ROAS = "2024_07_03_roas_android"

    const val SCROLL_VIDEO_TIMECODE = "2024_06_26_scroll_video_timecode_android"

    const val SHARING_NO_INSTAGRAM = "2021_04_30_sharing_no_ig"

    const val SHOW_TAGS_IN_FEED = "2024_05_24_show_tags_in_feeds_android"

    const val SHUFFLE_CHANNEL = "12_06_24_shuffle_channel"

    const val STORE_REVIEWS = "2021_01_15_store_reviews"

    const val SURVEY = "2024_01_23_pe_survey_webview"

    const val SWAP_LOGIN_SCREENS = "2021_02_16_swap_login_screens"

    const val TAGS_IN_NEW_STUDIO = "2024_05_24_tags_in_new_studio_android"

    const val TERMINATION_HANDLING_V3 = "03_09_2023_termination_handling_v3"

    /**
     * The value is used exactly as written; changing any character makes a different key.
     */
    const val TERMS_OF_SERVICE_ONBOARDING = "07_02_2022_onboarding_tems_of_use_android"

    const val TRENDING_COMMENTS = "2020_10_29_trending_comments"

    const val WEB_GAMES = "2024_07_03_web_games"
}
