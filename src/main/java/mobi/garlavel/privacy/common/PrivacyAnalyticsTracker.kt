/*
 * Forwards privacy UI events to InnerEventsTracker, one method per event. The screen type comes
 * from PrivacyScreenCriterion once, at construction, and is attached to every GDPR and CCPA event.
 * The three general privacy events pass the fixed label "gdpr" instead. Being activity-scoped, one
 * instance and one screen type serve the whole activity scope.
 */
package mobi.garlavel.privacy.common

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class PrivacyAnalyticsTracker @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    screenCriterion: PrivacyScreenCriterion
) {

    /**
     * Read once, so events keep the value from construction even if the criterion would answer
     * differently later.
     */
    private val screenType = screenCriterion.screenType()

    fun trackGDPRToggleDisabled() {
        innerEventsTracker.trackGDPRToggleDisabled(screenType)
    }

    fun trackGDPRToggleEnabled() {
        innerEventsTracker.trackGDPRToggleEnabled(screenType)
    }

    fun trackGDPRPreferenceReset() {
        innerEventsTracker.trackGDPRPreferenceReset(screenType)
    }

    fun trackGDPRAccepted() {
        innerEventsTracker.trackGDPRAccepted(screenType)
    }

    fun trackGDPRCustomAccepted() {
        innerEventsTracker.trackGDPRCustomAccepted(screenType)
    }

    fun trackGDPRNotAccepted() {
        innerEventsTracker.trackGDPRNotAccepted(screenType)
    }

    fun trackGDPRViewed() {
        innerEventsTracker.trackGDPRViewed(screenType)
    }

    fun trackGDPRConsentDialogViewed() {
        innerEventsTracker.trackGDPRConsentDialogViewed(screenType)
    }

    fun trackGDPRCustomizeTapped() {
        innerEventsTracker.trackGDPRCustomizeTapped(screenType)
    }

    fun trackCCPAViewed() {
        innerEventsTracker.trackCCPAViewed(screenType)
    }

    fun trackCCPAAccepted() {
        innerEventsTracker.trackCCPAAccepted(screenType)
    }

    fun trackCCPANotAccepted() {
        innerEventsTracker.trackCCPANotAccepted(screenType)
    }

    /**
     * Passes the literal "gdpr" rather than screenType, unlike the GDPR and CCPA methods above.
     */
    fun trackPrivacyViewed() {
        innerEventsTracker.trackPrivacyViewed("gdpr")
    }

    fun trackPrivacyNotAccepted() {
        innerEventsTracker.trackPrivacyNotAccepted("gdpr")
    }

    fun trackPrivacyAccepted() {
        innerEventsTracker.trackPrivacyAccepted("gdpr")
    }
}
