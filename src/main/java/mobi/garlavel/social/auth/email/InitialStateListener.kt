/*
 * No-op default checked-state callback that a SignUpTermsController keeps until a caller assigns
 * its own.
 */
package mobi.garlavel.social.auth.email

internal object InitialStateListener : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
    }
}
