package mobi.garlavel.ads.onboarding_ads_exp

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The native ad unit id that the onboarding ads experiment gives this user. Null while the user is
 * given none, so the native ad lookups fall back to the bidding experiment's id.
 */
@Singleton
class NativeIdsOnboardingExpHelper @Inject constructor() {

    var nativeId: String? = null
}
