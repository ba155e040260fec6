/*
 * A callback, usable as a lambda, that receives an SDK's name and initialization time.
 */
package app.ads

fun interface SdkInitTimeListener {

    fun onSdkInitialized(sdkInitializationsTime: SdkInitializationsTime)
}
