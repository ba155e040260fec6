/*
 * Function object that forwards a guidelines-link tap to the listener's onGuidelinesClick.
 */
package mobi.garlavel.social.auth.email

internal class GuidelinesClickReference(val listener: SignUpTermsController.Listener) : () -> Unit {

    override fun invoke() {
        listener.onGuidelinesClick()
    }
}
