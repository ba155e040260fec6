/*
 * Function object that forwards a privacy-link tap to the listener's onPrivacyClick.
 */
package mobi.garlavel.social.auth.email

internal class PrivacyClickReference(val listener: SignUpTermsController.Listener) : () -> Unit {

    override fun invoke() {
        listener.onPrivacyClick()
    }
}
