package device

import android.content.Context
import android.location.LocationManager
import java.lang.ref.WeakReference

/**
 * Where the device's location comes from, set up by the RTB SDK's initializer.
 */
object LocationData {
    var contextReference: WeakReference<Context>? = null
    var locationManager: LocationManager? = null
}
