/*
 * Function object that forwards a terms-link tap to the listener's onTosClick.
 */
package mobi.garlavel.social.auth.email

internal class TosClickReference(val listener: SignUpTermsController.Listener) : () -> Unit {

    override fun invoke() {
        listener.onTosClick()
    }
}
