package mobi.garlavel.profile.settings.privacy.blur

/**
 * Something bound to a view (a thumb loader, a holder) that can let it go again.
 */
interface Unbindable {
    fun unbind()
}
