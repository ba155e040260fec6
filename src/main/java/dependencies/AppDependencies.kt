package dependencies

import com.google.gson.Gson
import di.Injector
import mobi.garlavel.app.GarlaVelApplication

/**
 * What the application start needs from the graph, read through the injector on use.
 */
open class AppDependencies(
    val application: GarlaVelApplication,
    private val injector: Injector
) {

    val gson: Gson
        get() = injector.component().getGson()
}
