/*
 * Turns wizard progress into analytics event names and passes each one to InnerStat.collectEvent.
 * There is one event for starting, one for finishing the whole wizard, and a completed and a
 * skipped event for each page. Both when expressions cover every WizardItems constant with no else
 * branch, so a new page added to WizardItems stops this compiling until both its events are
 * mapped.
 */
package mobi.garlavel.profile.wizard

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.inner.InnerEventsParams.EventNames
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.profile.wizard.WizardAdapter.WizardItems

/**
 * Sends the analytics events of the profile wizard: started, each screen completed or skipped,
 * and the whole wizard completed.
 */
@Singleton
class WizardEventsTracker @Inject constructor(private val innerStat: InnerStat) {

    fun trackWizardStarted() {
        innerStat.collectEvent(EventNames.WIZARD_STARTED)
    }

    fun trackWizardCompleted() {
        innerStat.collectEvent(EventNames.WIZARD_COMPLETED)
    }

    /**
     * The event is chosen by page; for example PHONE sends WIZARD_PHONE_COMPLETED.
     */
    fun trackCompleted(item: WizardItems) {
        innerStat.collectEvent(
            when (item) {
                WizardItems.PHONE -> EventNames.WIZARD_PHONE_COMPLETED
                WizardItems.AVATAR -> EventNames.WIZARD_AVATAR_COMPLETED
                WizardItems.COVER -> EventNames.WIZARD_COVER_COMPLETED
                WizardItems.ABOUT -> EventNames.WIZARD_ABOUT_COMPLETED
                WizardItems.SUBSCRIBE -> EventNames.WIZARD_SUBSCRIBE_COMPLETED
            }
        )
    }

    fun trackSkipped(item: WizardItems) {
        innerStat.collectEvent(
            when (item) {
                WizardItems.PHONE -> EventNames.WIZARD_PHONE_SKIPPED
                WizardItems.AVATAR -> EventNames.WIZARD_AVATAR_SKIPPED
                WizardItems.COVER -> EventNames.WIZARD_COVER_SKIPPED
                WizardItems.ABOUT -> EventNames.WIZARD_ABOUT_SKIPPED
                WizardItems.SUBSCRIBE -> EventNames.WIZARD_SUBSCRIBE_SKIPPED
            }
        )
    }
}
