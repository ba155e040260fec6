package mobi.garlavel.main.menu

import androidx.annotation.StringRes

import mobi.garlavel.R

/**
 * Each item holds the string resource for its title. textRes is a var, so it can be reassigned at
 * runtime.
 */
enum class MainMenuItem(@get:StringRes var textRes: Int) {
    FEATURED(R.string.activity_featured_title),
    COLLECTIVE(R.string.feed_collective_title),
    SUBSCRIPTIONS(R.string.subscription_chooser_toolbar_title_done),
    EXPLORE(R.string.mainmenu_explore),
    MY_PROFILE(R.string.comments_comment_menu_action_user_profile),
    CHAT(R.string.mainmenu_messenger),
    MAP(R.string.mainmenu_map),
    RECOMMENDED(R.string.feed_recommended_title);
}
