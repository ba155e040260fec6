/*
 * Do-nothing function set as the pending-action token after detach.
 */
package mobi.garlavel.locationpopup

internal object NoOpDetachCallback : () -> Unit {

    override fun invoke() {
        //no-op
    }
}
