package navigation

import mobi.garlavel.rest.content.News

/**
 * Opens what a notification on the notifications screen is about.
 */
fun interface NotificationsScreenNavigator {

    fun open(news: News)
}
