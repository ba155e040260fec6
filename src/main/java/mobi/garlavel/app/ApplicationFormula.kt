/*
 * Holds cache sizing constants, either byte counts converted from megabytes through
 * InformationUnit or multiples of a screen for the memory and bitmap pool caches.
 */
package mobi.garlavel.app

import co.`milavia`.bricks.extras.utils.InformationUnit

object ApplicationFormula {

    @JvmStatic
    val CACHE_API_SIZE_BYTES = InformationUnit.MB.toBytes(10)
    @JvmStatic
    val GLIDE_DISK_CACHE_SIZE_BYTES = InformationUnit.MB.toBytes(40)
    @JvmStatic
    val GLIDE_MEMORY_CACHE_SCREENS = 1f
    @JvmStatic
    val GLIDE_BITMAP_POOL_CACHE_SCREEN = 2f
    @JvmStatic
    val GLIDE_ARRAY_POOL_CACHE_SIZE = InformationUnit.MB.toBytes(2)
}
