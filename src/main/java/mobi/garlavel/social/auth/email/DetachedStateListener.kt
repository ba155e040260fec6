/*
 * No-op checked-state callback that SignUpTermsController installs on detach, so later changes are
 * dropped.
 */
package mobi.garlavel.social.auth.email

internal object DetachedStateListener : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
    }
}
