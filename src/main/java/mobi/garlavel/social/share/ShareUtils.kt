@file:JvmName("ShareUtilsKt")

package mobi.garlavel.social.share

import android.net.Uri

/**
 * Name of the query parameter of a sharing link that carries the share type, with the A/B variant
 * appended after an underscore (for example "s=promo_b").
 */
private const val SHARE_TYPE_PARAM = "s"

/**
 * The variant appended to a share parameter: the part after its last underscore, so "promo_b"
 * gives "b". Null when there is no parameter or no variant.
 */
fun getVariantFromShareParam(shareParam: String?): String? {
    if (shareParam.isNullOrEmpty()) {
        return null
    }
    return shareParam.substringAfterLast('_', "").takeIf { it.isNotEmpty() }
}

/**
 * The variant of the share parameter of a sharing link; null when the link has none.
 */
fun getVariantFromSharingUrl(link: String?): String? {
    if (link.isNullOrEmpty()) {
        return null
    }
    val shareParam = try {
        Uri.parse(link).getQueryParameter(SHARE_TYPE_PARAM)
    } catch (e: UnsupportedOperationException) {
        // Not a hierarchical URI, so it has no query parameters.
        null
    }
    return getVariantFromShareParam(shareParam)
}
