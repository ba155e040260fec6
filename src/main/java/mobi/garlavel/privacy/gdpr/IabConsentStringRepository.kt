/*
 * Keeps IAB TCF consent state in DefaultPrefs: it seeds a fixed set of IABTCF keys, turns the
 * user's accepted GVL choices into a TC string, stores that string and uploads it. storeAccepted
 * is the write path. It saves the GDPR flag, policy version and non-TCF flag, then calls
 * buildConsentData and ConsentStringCreator, persists the result and hands it to sendTcString. The
 * upload is tracked by one shared disposable, so only one request runs at a time. The read-side
 * checks compare later GVL state against the cached string and the stored policy version.
 */
package mobi.garlavel.privacy.gdpr

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.rx.exponentialBackoff
import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.isRunning
import co.`milavia`.iabtcf.ConsentStringCreator
import co.`milavia`.iabtcf.GvlConsentData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.privacy.PrivacyState
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.NotificationData
import mobi.garlavel.privacy.gdpr.data.VendorNotificationData
import mobi.garlavel.rest.retrofit.GarlaVelPrivacyRequest
import mobi.garlavel.rest.retrofit.RestResponse

object IabConsentStringRepository {

    /**
     * Each key here needs a branch in init's when, or Assert.fail is hit.
     */
    private val defaultKeys = listOf(
        "IABTCF_CmpSdkID",
        "IABTCF_CmpSdkVersion",
        "IABTCF_PublisherCC",
        "IABTCF_PurposeOneTreatment",
        "IABTCF_UseNonStandardStacks"
    )

    /**
     * Holds the running upload and is null when none is active. While it is running, later strings
     * are still stored by storeAccepted but are not sent.
     */
    private var consentDisposable: Disposable? = null

    private val prefsLazy = lazy { DefaultPrefs.INSTANCE }
    private val prefs: DefaultPrefs by prefsLazy

    // A vendor counts as accepted when any of its purposes or features is accepted
    private fun isVendorAccepted(vendor: VendorNotificationData): Boolean {
        return vendor.purposes.any(NotificationData::isAccepted) ||
                vendor.specialPurposes.any(NotificationData::isAccepted) ||
                vendor.features.any(NotificationData::isAccepted) ||
                vendor.specialFeatures.any(NotificationData::isAccepted)
    }

    /**
     * Writes only the keys that are absent, so calling init again never overwrites stored values.
     */
    private fun populateIfNotHas(prefs: DefaultPrefs, keys: List<String>, initValue: (DefaultPrefs, String) -> Unit) {
        keys.forEach { key: String ->
            if (prefs.has(key).not()) {
                initValue(prefs, key)
            }
        }
    }

    private fun sendTcString(tcString: String) {
        if (consentDisposable.isRunning()) {
            return
        }

        // Non-OK responses become errors so that exponentialBackoff retries them. Success and
        // final failure are both ignored, and doFinally clears the disposable on completion, error
        // or disposal.
        consentDisposable = GarlaVelPrivacyRequest.Privacy
            .putTCString(tcString)
            .flatMap(::checkResponseStatus)
            .exponentialBackoff()
            .map { tcString }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(::onRequestFinished)
            .subscribe({ }, { })
    }

    private fun onRequestFinished() {
        consentDisposable = null
    }

    /**
     * For example, a status of 500 yields an error carrying that status, while OK passes the
     * response through unchanged.
     */
    private fun checkResponseStatus(response: RestResponse<*>): ObservableSource<RestResponse<*>> {
        return if (response.status != HttpResponseCode.OK.code) {
            Observable.error(Error("network error status = ${response.status}"))
        } else {
            Observable.just(response)
        }
    }

    /**
     * A vendor is kept if any of its purposes or features is accepted. Given purposes 1 and 2 and
     * one kept vendor with legIntPurposes [2], purposeLegitimateInterests is [2].
     * vendorLegitimateInterests holds the accepted purpose ids, purposeConsents holds the kept
     * vendors' ids, and specialPurposes holds the ids of kept vendors that have any
     * legIntPurposes.
     */
    private fun buildConsentData(gvlData: GvlNotificationData): GvlConsentData {
        val vendorConsents = gvlData.vendors
            .filter(::isVendorAccepted)
        val vendorListVersion = gvlData.vendorListVersion
        val policyVersion = gvlData.tcfPolicyVersion
        val vendorLegitimateInterests = gvlData.purposes
            .filter(NotificationData::isAccepted)
            .map(NotificationData::id)
        val specialFeatures = gvlData.specialFeatures
            .filter(NotificationData::isAccepted)
            .map(NotificationData::id)
        val purposeLegitimateInterests = gvlData.purposes
            .filter { purpose ->
                vendorConsents.any { vendor ->
                    vendor.legIntPurposes.contains(purpose.id)
                }
            }
            .map(NotificationData::id)
        val purposeConsents = vendorConsents.map(VendorNotificationData::id)
        val specialPurposes = vendorConsents
            .filter { it.legIntPurposes.isNotEmpty() }
            .map(VendorNotificationData::id)

        return GvlConsentData(
            vendorListVersion,
            policyVersion,
            specialFeatures,
            vendorLegitimateInterests,
            purposeLegitimateInterests,
            purposeConsents,
            specialPurposes
        )
    }

    /**
     * Seeds the CMP defaults only where the keys are missing.
     */
    fun init() {
        populateIfNotHas(prefs, defaultKeys) { prefs: DefaultPrefs, key: String ->
            when (key) {
                "IABTCF_PublisherCC" -> prefs.putString(key, "AA")
                "IABTCF_UseNonStandardStacks" -> prefs.putInt(key, 0)
                "IABTCF_CmpSdkVersion" -> prefs.putInt(key, 1)
                "IABTCF_CmpSdkID" -> prefs.putInt(key, 327)
                "IABTCF_PurposeOneTreatment" -> prefs.putInt(key, 0)
                else -> Assert.fail("unsupported key - $key")
            }
        }
    }

    fun isConsentStringValid(state: PrivacyState): Boolean {
        // Returns true when GDPR is not applicable (false or null) or when a non-empty string is
        // cached.
        return state.isGdprApplicable() != true || getCachedConsentString().isNotEmpty()
    }

    fun isTcfPolicyVersionVersionChanged(state: PrivacyState): Boolean {
        val gvl = state.gvl
        if (gvl != null && getCachedConsentString().isNotEmpty() && state.isGdprApplicable() == true) {
            // Defaults to -1 when no version is stored, so any GVL policy version then counts as
            // changed. This is checked only when a string is cached and GDPR applies.
            val cachedTcfPolicyVersion = prefs.getInt("IABTCF_PolicyVersion", -1)
            return gvl.tcfPolicyVersion != cachedTcfPolicyVersion
        }
        return false
    }

    fun storeAccepted(gvl: GvlNotificationData) {
        prefs.putInt("IABTCF_gdprApplies", 1)
        val currentConsentString = getCachedConsentString()
        prefs.putBoolean("NON_IABTCF_vendors", gvl.nonTcfVendors)
        prefs.putInt("IABTCF_PolicyVersion", gvl.tcfPolicyVersion)
        val consentData = buildConsentData(gvl)
        // The previously cached string, empty on the first acceptance, is passed along with the
        // new consent data.
        val consentString = ConsentStringCreator.create(consentData, currentConsentString)
        prefs.putString(DefaultPrefs.IABTCF_TCSTRING, consentString)
        sendTcString(consentString)
    }

    fun getCachedConsentString(): String {
        return prefs.getString(DefaultPrefs.IABTCF_TCSTRING, "")
    }

    fun getCachedNonTcfVendors(): Boolean {
        // Defaults to true when no choice has been stored yet.
        return prefs.getBoolean("NON_IABTCF_vendors", true)
    }
}
