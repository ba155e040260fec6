package rtb.sdk

import android.content.Context
import android.location.LocationManager
import device.AppInfo
import device.LocationData
import java.lang.ref.WeakReference
import shared.SharedInitializer
import storage.ContextStorage
import storage.StorageHolder

/**
 * Initializes the SDK components once.
 */
object SdkInitializer {

    /**
     * Whether [initialize] has already run.
     */
    private var initialized = false

    /**
     * Initializes the SDK components unless this has already been done.
     */
    @Synchronized
    fun initialize(context: Context) {
        // The flag is set before any work. If a later step throws, later calls still return here
        // and nothing is retried.
        if (initialized) {
            return
        }

        // set the SDK as initialized.
        initialized = true

        // initialize shared SDK classes first

        // SharedInitializer
        SharedInitializer.initialize(context)

        // LocationData
        LocationData.contextReference = WeakReference(context.applicationContext)
        // The cast throws if the system returns no location service.
        LocationData.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val appInfo = context.packageManager.getApplicationInfo(context.applicationContext.packageName, 0)
        context.applicationContext.packageName

        // AppInfo
        AppInfo.appName = context.applicationContext.packageManager.getApplicationLabel(appInfo).toString()
        AppInfo.appVersion = context.applicationContext.packageManager
            .getPackageInfo(context.applicationContext.packageName, 0).versionName

        // StorageHolder
        if (StorageHolder.storage == null) {
            // A storage set before initialize is kept rather than replaced. Storage is enabled
            // either way.
            StorageHolder.storage = ContextStorage(context)
        }
        StorageHolder.enabled = true

        // OmidHelper
        OmidHelper.loadOmidScript(context)
    }
}
