/*
 * Builds an IAB TCF version 2 consent string from GvlConsentData with the iabtcf encoder. The
 * public create keeps the creation time of an existing consent string when one is passed, and
 * falls back to now if the string is empty or cannot be decoded; the last-updated time is always
 * now. makeDefaultBuilder fixes the fields that do not come from the data, and the internal create
 * adds the vendor-list and policy versions plus the five id lists before encoding.
 */
package co.`milavia`.iabtcf

import com.iabtcf.decoder.TCString
import com.iabtcf.encoder.TCStringEncoder
import com.iabtcf.utils.BitSetIntIterable
import java.util.Date

internal object ConsentStringCreator {

    fun create(data: GvlConsentData, consentString: String?): String {
        return if (consentString.isNullOrEmpty()) {
            create(data)
        } else {
            // Any decode failure, such as a malformed string, is swallowed and the new string is
            // dated now.
            val created = runCatching { Date.from(TCString.decode(consentString).created) }.getOrElse { Date() }
            create(data, created)
        }
    }

    internal fun create(
        data: GvlConsentData,
        created: Date = Date(),
        update: Date = Date()
    ): String {
        return makeDefaultBuilder(created, update)
            .vendorListVersion(data.vendorListVersion)
            .tcfPolicyVersion(data.tcfPolicyVersion)
            .addSpecialFeatureOptIns(BitSetIntIterable.from(data.specialFeatureOptIns))
            .addPurposesConsent(BitSetIntIterable.from(data.purposesConsent))
            .addPurposesLITransparency(BitSetIntIterable.from(data.purposesLITransparency))
            .addVendorConsent(BitSetIntIterable.from(data.vendorConsent))
            .addVendorLegitimateInterest(BitSetIntIterable.from(data.vendorLegitimateInterest))
            .encode()
    }

    private fun makeDefaultBuilder(created: Date, update: Date) =
        TCStringEncoder.newBuilder()
            .version(2)
            .created(created.toInstant())
            .lastUpdated(update.toInstant())
            .cmpId(CMP_ID)
            .cmpVersion(1)
            .consentScreen(1)
            .consentLanguage("EN")
            .isServiceSpecific(true)
            .useNonStandardStacks(false)
            .purposeOneTreatment(false)
            .publisherCC("AA")

    private const val CMP_ID = 327
}
