/*
 * Turns screen UI events into analytics events, where null means the event is not reported.
 * Privacy and Filters map straight across. An item click is resolved by its setting kind: a
 * network setting yields a Network event carrying that network, and only Main.Messenger among the
 * other kinds yields an event.
 */
package app.profile.socialnets

import analytics.AnalyticsTracker
import model.SocialNetsModel.UiEvent
import settings.SettingKind

class SocialNetsEventMapper : (UiEvent) -> AnalyticsTracker.Event? {
    override fun invoke(uiEvent: UiEvent): AnalyticsTracker.Event? {
        return when (uiEvent) {
            is UiEvent.ItemClick -> mapItemClick(uiEvent)
            is UiEvent.Privacy -> AnalyticsTracker.Event.Privacy
            is UiEvent.Filters -> AnalyticsTracker.Event.Filters
        }
    }

    private fun mapItemClick(uiEvent: UiEvent.ItemClick): AnalyticsTracker.Event? =
        when (val event = uiEvent.settingKind) {
            is SettingKind.Network -> AnalyticsTracker.Event.Network(event.network)
            is SettingKind.Main -> mapSettingType(event)
            else -> null
        }

    /**
     * Every Main setting other than Messenger, such as Account or Phone, gives null.
     */
    private fun mapSettingType(settingType: SettingKind.Main): AnalyticsTracker.Event? =
        when (settingType) {
            is SettingKind.Main.Messenger -> AnalyticsTracker.Event.Messenger
            else -> null
        }
}
