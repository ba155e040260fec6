/*
 * Declares the bitmap pool cap in megabytes, 32 by default.
 */
package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * The shared bitmap pool.
 */
class BitmapPoolParams : GarlaVelTypedAppSetting("android_bitmap_pool") {
    val maxSizeMb by parameter("max_size_mb", 32L)
}
