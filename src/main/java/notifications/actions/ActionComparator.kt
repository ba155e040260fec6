/*
 * Orders action-name strings by the declaration order of NotificationAction, so null or unknown
 * names sort after every known one.
 */
package notifications.actions

class ActionComparator : Comparator<String?> {
    private fun actionOrdinal(action: String?): Int {
        NotificationAction.entries.forEach {
            if (it.actionName == action) return it.ordinal
        }
        return Int.MAX_VALUE
    }

    override fun compare(leftAction: String?, rightAction: String?): Int {
        return actionOrdinal(leftAction).compareTo(actionOrdinal(rightAction))
    }
}
