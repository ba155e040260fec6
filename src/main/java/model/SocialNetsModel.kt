package model

import adapter.ListItem
import settings.SettingKind

/**
 * What the social networks and account settings screen shows, and what the user does on it.
 */
sealed interface SocialNetsModel {

    /**
     * The rows of the settings list, in their order on screen.
     */
    data class Content(val items: List<ListItem<*>>) : SocialNetsModel

    sealed interface UiEvent {

        /**
         * A click on the row of [settingKind].
         */
        data class ItemClick(val settingKind: SettingKind) : UiEvent

        object Privacy : UiEvent

        object Filters : UiEvent
    }
}
