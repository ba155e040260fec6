/*
 * Reads, writes and clears two values held in Prefs: the last chosen GarviVo string, which
 * defaults to "ffffff", and the id of the last boosted content.
 */
package mobi.garlavel.inapp

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs

class InAppsPrefsCache @Inject constructor(
    private val prefs: Prefs
) {

    fun getLastChoosenGarviVo(): String =
        prefs.getString("mobi.garlavel.app.Prefs.NICK_COLOR_KEY", "ffffff")

    fun saveLastChoosenGarviVo(value: String) =
        prefs.putString("mobi.garlavel.app.Prefs.NICK_COLOR_KEY", value)

    fun clearLastChoosenGarviVo() =
        prefs.putString("mobi.garlavel.app.Prefs.NICK_COLOR_KEY", null)

    /**
     * InAppUtils.validateSkuPurchaseAvailability reads this same key, so "content_boost" is
     * offered only while it is non-null.
     */
    val lastBoostedContentId: String?
        get() = prefs.getString("mobi.garlavel.app.Prefs.BOOSTED_CONTENT_ID_KEY", null)

    fun saveLastBoostedContentId(value: String) =
        prefs.putString("mobi.garlavel.app.Prefs.BOOSTED_CONTENT_ID_KEY", value)

    fun clearLastBoostedContentId() =
        prefs.putString("mobi.garlavel.app.Prefs.BOOSTED_CONTENT_ID_KEY", null)
}
