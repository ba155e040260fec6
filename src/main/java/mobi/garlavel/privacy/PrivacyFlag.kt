/*
 * Stores one privacy choice: accepted, applicable, and synced, which defaults to false.
 */
package mobi.garlavel.privacy

data class PrivacyFlag(
        val accepted: Boolean,
        val applicable: Boolean,
        val synced: Boolean = false
)
