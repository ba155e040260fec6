/*
 * Consent categories; each cache key defaults to its backend permission name.
 */
package mobi.garlavel.privacy

enum class PrivacyType(val backendPermission: String, val cacheKey: String = backendPermission) {
    PRIVACY("privacy"), GDPR("gdpr"), CCPA("ccpa")
}
