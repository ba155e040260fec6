package customizedi

import mobi.garlavel.privacy.PrivacyController

/**
 * What the GDPR customize screen takes from the app's graph.
 */
interface CustomizeDependencies {
    val privacyController: PrivacyController
}
