package com.max.mobileads.errors

/**
 * The MAX SDK finished its start without being initialized, so no MAX ad can be loaded.
 */
object MaxSdkDisabledException : IllegalStateException("MAX SDK is disabled") {
    private fun readResolve(): Any = MaxSdkDisabledException
}
