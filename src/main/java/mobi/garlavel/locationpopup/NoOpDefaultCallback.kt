/*
 * Do-nothing function used as the initial pending-action token.
 */
package mobi.garlavel.locationpopup

internal object NoOpDefaultCallback : () -> Unit {

    override fun invoke() {
        //no-op
    }
}
