package mobi.garlavel.util.deeplink

import java.util.regex.Pattern

/**
 * Matches link texts against lists of patterns (one pattern per site url).
 */
object DeepLinkMatcher {

    fun isMatchedToRegexp(text: String, patterns: List<Pattern>): Boolean =
        patterns.any { it.matcher(text).matches() }

    /**
     * The given group of the first pattern that matches the whole text, or null when none does.
     */
    fun getMatchingGroup(text: String, patterns: List<Pattern>, group: Int): String? {
        for (pattern in patterns) {
            val matcher = pattern.matcher(text)
            if (matcher.matches() && group <= matcher.groupCount()) {
                return matcher.group(group)
            }
        }
        return null
    }
}
