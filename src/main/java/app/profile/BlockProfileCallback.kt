package app.profile

/**
 * Told when the user taps the blocked-profile bottom sheet.
 */
fun interface BlockProfileCallback {
    fun onBlockedProfileClick()
}
