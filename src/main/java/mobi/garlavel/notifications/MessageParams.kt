package mobi.garlavel.notifications

/**
 * A push message as the layout resolvers and notification presenters read it.
 */
typealias MessageParams = NotificationMessage
