/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.core

class LatLng(
    val latitude: Double,
    val longitude: Double,
    val locationAccuracy: Float,
    val locationTimestamp: Long,
)
