package mobi.garlavel.rest.content

/**
 * Names of the entitlements the server grants to a user.
 */
enum class EntitlementName {
    PREMIUM,
}
