/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.core

/** The targeting settings the SDK adds to its requests. */
object SmaatoSdk {
    private var gender: Gender? = null
    private var age: Int? = null
    private var gpsEnabled = false
    private var latLng: LatLng? = null
    private var publisherId: String? = null
    private var config: Config? = null

    /**
     * Starts the SDK for a publisher.
     */
    @JvmStatic
    fun init(application: android.app.Application, config: Config, publisherId: String) {
        this.config = config
        this.publisherId = publisherId
    }

    @JvmStatic
    fun setGender(gender: Gender?) {
        this.gender = gender
    }

    @JvmStatic
    fun setAge(age: Int?) {
        this.age = age
    }

    @JvmStatic
    fun setGPSEnabled(enabled: Boolean) {
        gpsEnabled = enabled
    }

    @JvmStatic
    fun setLatLng(latLng: LatLng?) {
        this.latLng = latLng
    }
}
