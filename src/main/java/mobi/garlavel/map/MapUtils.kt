/*
 * Groups map helpers: a terms-and-privacy sentence with two clickable bold links, a comma-joined
 * id list for a query parameter, a check for enabled location providers, and a LatLngBounds
 * extension that grows or shrinks bounds around their center.
 */
package mobi.garlavel.map

import android.content.Context
import android.graphics.Typeface
import android.location.LocationManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import mobi.garlavel.R
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem
import mobi.garlavel.messenger.ui.utils.SpannableUtils

object MapUtils {

    /**
     * Appends the message, a space, the terms text, the connector and the privacy text, taking
     * each link's start as the builder's length just before that text is appended. Example: a
     * 10-character message plus the space gives termsStart 11, and a 5-character terms text gives
     * termsEnd 16, so the connector after it stays outside the link.
     */
    fun createSpannedTermsString(context: Context, onTerms: () -> Unit, onPrivacy: () -> Unit): CharSequence {
        val termsAcceptMsg = context.getString(R.string.geo_terms_accept)

        val termsOfService = context.getString(R.string.sign_up_terms_of_service)
        val privacyNotice = context.getString(R.string.sign_up_privacy_notice)
        val and = context.getString(R.string.sign_up_and)

        val builder = SpannableStringBuilder(termsAcceptMsg)

        builder.append(" ")

        val termsStart: Int = builder.length
        val termsEnd = termsStart + termsOfService.length
        builder.append(termsOfService).append(and)
        SpannableUtils.setSpans(
            builder, termsStart, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTerms.invoke()
                }

                // Leaving the paint untouched keeps the link in the surrounding text style instead
                // of the default link color and underline; the bold comes from the StyleSpan.
                override fun updateDrawState(ds: TextPaint) = Unit
            }, StyleSpan(Typeface.BOLD)
        )

        val privacyStart: Int = builder.length
        val privacyEnd = privacyStart + privacyNotice.length
        builder.append(privacyNotice)
        SpannableUtils.setSpans(
            builder, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
                override fun onClick(widget: View) = onPrivacy.invoke()

                override fun updateDrawState(ds: TextPaint) = Unit
            }, StyleSpan(Typeface.BOLD)
        )

        return builder
    }

    /**
     * Each item becomes its id, prefixed by "u:" or "a:" for those two types and unprefixed for
     * any other. Only the first 100 items are written. Example: items (u, 5), (a, 7) and (x, 9)
     * give "u:5,a:7,9".
     */
    fun formatUserIdsQueryParam(users: List<MapSimpleObjectClusterItem>) =
        users.joinToString(",", "", "", 100, "") {
            when (it.type) {
                "u" -> "u:"
                "a" -> "a:"
                else -> ""
            } + it.id
        }

    fun isLocationOnDeviceEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false

        // A provider that cannot be queried counts as disabled
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        // The result is true when either provider is on, so network-only location counts as
        // enabled.
        return gpsEnabled || networkEnabled
    }

}

/**
 * Moves each edge outward by (percentage − 1) times the span while the center stays fixed. A
 * factor of 1 keeps the bounds unchanged, larger values grow them and values below 1 shrink them.
 * Example: latitudes 10 to 20 with 1.5 give an adder of 5, so the new bounds run from 5 to 25.
 */
fun LatLngBounds.changeByPercents(percentage: Double): LatLngBounds {
    val southwest = southwest
    val northeast = northeast

    val latitudeAdder = (northeast.latitude - southwest.latitude) * (percentage - 1)
    val longititudeAdder = (northeast.longitude - southwest.longitude) * (percentage - 1)

    val newPointNorthEast = LatLng(northeast.latitude + latitudeAdder, northeast.longitude + longititudeAdder)
    val newPointSouthWest = LatLng(southwest.latitude - latitudeAdder, southwest.longitude - longititudeAdder)

    return LatLngBounds.builder()
        .include(newPointNorthEast)
        .include(newPointSouthWest)
        .build()
}
