/*
 * Supplies the ApplicationState header, whose value is the controller's current integer state
 * converted to text and read again on each getValue call.
 */
package mobi.garlavel.rest.retrofit

import mobi.garlavel.app.ApplicationStateController
import co.`milavia`.bricks.nets.rest.HeaderProvider
import javax.inject.Inject

class ApplicationStateHeaderProvider @Inject constructor(private val applicationStateController: ApplicationStateController) :
    HeaderProvider() {
    override fun getName(): String {
        return "ApplicationState"
    }

    override fun getValue(): String {
        return Integer.toString(applicationStateController.getApplicationState())
    }
}
