/*
 * Defines what the badge picker screen renders and the three user actions it emits: going back,
 * clearing the selection, or choosing a badge, which carries the chosen Badge.
 */
package badges

import badgemodel.Badge
import listadapter.BadgeItem
import presentation.CommandHandler

interface BadgeSelectView : CommandHandler<BadgeSelectView.Model, BadgeSelectView.Event> {

    data class Model(
        val inProgress: Boolean,
        val badges: List<BadgeItem>,
        val avatarUrl: String,
        val nick: String,
        val garviVo: Int,
        val selectedBadge: Badge?
    )

    sealed class Event {
        data object OnBackClicked : Event()
        data object OnClearClicked : Event()
        data class OnBadgeSelected(val badge: Badge) : Event()
    }
}
