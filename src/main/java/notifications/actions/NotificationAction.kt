/*
 * Pairs each notification action with its string name; declaration order also sets sort order.
 */
package notifications.actions

enum class NotificationAction(val actionName: String) {
    LIKE("like"),
    DISLIKE("dislike"),
    REPUB("repub")
}
