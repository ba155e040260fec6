package mobi.garlavel.messenger.ui.utils

import android.webkit.URLUtil

object UrlUtils {

    private const val HTTP = "http://"
    private const val SECURE_HTTP = "https://"

    @JvmStatic
    fun removeWWWPrefix(url: String) = url.removePrefix("www.")

    @JvmStatic
    fun appendHttpsScheme(url: String): String {
        return if (!url.startsWith(SECURE_HTTP)) "$SECURE_HTTP$url" else url
    }

    @JvmStatic
    fun hasHttpScheme(url: String) = url.startsWith(HTTP) || url.startsWith(SECURE_HTTP)

    @JvmStatic
    fun makeEndpoint(url: String, port: Int) = "$url:$port/"

    @JvmStatic
    fun getUrlWithoutScheme(url: String): String {
        return when {
            url.startsWith(HTTP) -> url.substring(HTTP.length)
            url.startsWith(SECURE_HTTP) -> url.substring(SECURE_HTTP.length)
            else -> url
        }
    }

    fun urlToFileName(url: String, defaultResult: String): String {
        // No content disposition or MIME type is passed, so the guess rests on the URL alone.
        val guessFileName = URLUtil.guessFileName(url, null, null)
        return if (guessFileName.isNullOrEmpty()) {
            defaultResult
        } else {
            guessFileName
        }
    }
}
