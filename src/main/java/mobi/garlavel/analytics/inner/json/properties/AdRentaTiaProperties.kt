/*
 * Gson payload wrapping a single ad model under the "ad" key.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.models.Ad

data class AdRentaTiaProperties(
    @SerializedName("ad")
    val ad: Ad
)
