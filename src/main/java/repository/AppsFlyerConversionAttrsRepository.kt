/*
 * Writes four invite attribution values into the shared Preferences store, each under its own key
 * with the prefix "pref.appsflyer.invite.".
 */
package repository

import prefs.Preferences

/**
 * Keeps the attribution of an app-invite install: campaign, ad, ad set and deep link.
 */
class AppsFlyerConversionAttrsRepository(
    private val prefs: Preferences
) {
    fun setCampaign(campaign: String?) {
        // A null value removes the key, because SharedPreferences treats putting a null string as
        // a removal.
        prefs.putString(KEY_CAMPAIGN, campaign)
    }

    fun setAdId(adId: String?) {
        prefs.putString(KEY_AD_ID, adId)
    }

    fun setAdSetId(adSetId: String?) {
        prefs.putString(KEY_AD_SET_ID, adSetId)
    }

    fun setDeepLink(deepLink: String?) {
        prefs.putString(KEY_DEEP_LINK, deepLink)
    }

    private companion object {
        const val KEY_CAMPAIGN = "pref.appsflyer.invite.campaign"
        const val KEY_AD_ID = "pref.appsflyer.invite.ad_id"
        const val KEY_AD_SET_ID = "pref.appsflyer.invite.adset_id"
        const val KEY_DEEP_LINK = "pref.appsflyer.invite.deep_link"
    }
}
