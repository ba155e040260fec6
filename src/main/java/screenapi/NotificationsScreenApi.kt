package screenapi

/**
 * What the notifications screen module offers the rest of the app.
 */
interface NotificationsScreenApi
