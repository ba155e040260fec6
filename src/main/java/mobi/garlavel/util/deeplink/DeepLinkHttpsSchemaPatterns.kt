/*
 * Compiles one regex per base URL for each kind of web link the app recognises, such as posts,
 * channels, users, tags and the bare site root. Every list keeps the order of the base URLs, so
 * index i in every list belongs to the same host. The companion holds the query-parameter names
 * and the scheme strings used alongside these patterns.
 */
package mobi.garlavel.util.deeplink

import java.util.regex.Pattern

class DeepLinkHttpsSchemaPatterns(patternsBaseUrl: List<String?>) {

    val patternsMeme: List<Pattern>
    val patternsStudio: List<Pattern>
    val patternsChanels: List<Pattern>
    val patternsUser: List<Pattern>
    val patternsOpenChannelPermalink: List<Pattern>
    val patternsMemeNewFormat: List<Pattern>
    val patternsTag: List<Pattern>
    val patternsEmptyGarlaVel: List<Pattern>
    private val baseUrls: List<String?>

    init {
        baseUrls = patternsBaseUrl

        // Each template takes an optional http(s) prefix and the host, captures the path in group
        // 1, then allows an optional slash and either a query or the end. "host/fun/abc123?x=1"
        // matches with group 2 "abc123", while a ten-character id fails because \w{0,9} stops at
        // nine.
        patternsMeme = compilePatterns("^(?:https?://)?(%s/fun/(\\w{0,9}))(?:/)?(?:\\?.+|$)")
        patternsStudio = compilePatterns("^(?:https?://)?(%s/app/studio)(?:/)?(?:\\?.+|$)")
        // \w excludes dashes, so "host/channels/my-chan" does not match.
        patternsChanels = compilePatterns("^(?:https?://)?(%s/channels/(\\w+?))(?:/)?(?:\\?.+|$)")
        patternsUser = compilePatterns("^(?:https?://)?(%s/user/(\\w+?))(?:/)?(?:\\?.+|$)")
        patternsOpenChannelPermalink = compilePatterns("^(?:https?://)?(%s/c/(\\w+?))(?:/)?(?:\\?.+|$)")
        // For "host/video/funny-cat-a1b2", group 2 is "video", group 3 is "funny-cat-a1b2", group
        // 4 is "funny-cat-" and group 6 is the trailing id "a1b2".
        patternsMemeNewFormat = compilePatterns("^(?:https?://)?(%s/(picture|video|meme|gif)/(((\\w+-)*)?(\\w{0,9})))(?:/)?(?:\\?.+|$)")
        patternsTag = compilePatterns("^(?:https?://)?(%s/tags/(\\w+?))(?:/)?(?:\\?.+|$)")
        // Needs the slash after the host: "host/" and "host/?a=1" match, but a bare "host" does
        // not.
        patternsEmptyGarlaVel = compilePatterns("^(?:https?://)?(%s/)(?:\\?.+|$)")
    }

    private fun compilePatterns(pattern: String): List<Pattern> {
        val result: MutableList<Pattern> = ArrayList(baseUrls.size)
        for (baseUrl in baseUrls) {
            // The base URL replaces %s directly in the template, without regex escaping.
            val correctRegexp = String.format(pattern, baseUrl)
            result.add(Pattern.compile(correctRegexp))
        }
        return result
    }

    companion object {

        @JvmStatic
        val paramCommentId: String = "commentId"

        @JvmStatic
        val paramRootCommentId: String = "rootId"

        @JvmStatic
        val schemeHttps: String = "https"

        @JvmStatic
        val schemeHttp: String = "http"
    }
}
