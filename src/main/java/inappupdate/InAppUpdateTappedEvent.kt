package inappupdate

import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * The in-app update prompt was tapped; carries no data, so one instance serves every send.
 */
object InAppUpdateTappedEvent : InnerStatEvent()
