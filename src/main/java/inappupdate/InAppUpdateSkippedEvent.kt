package inappupdate

import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * The in-app update prompt was skipped; carries no data, so one instance serves every send.
 */
object InAppUpdateSkippedEvent : InnerStatEvent()
