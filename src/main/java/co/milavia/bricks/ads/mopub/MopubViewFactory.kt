package co.`milavia`.bricks.ads.mopub

/**
 * Makes the MoPub views of the ad bricks with the settings the app set when its UI session
 * started. Until then the views are made without settings.
 */
object MopubViewFactory {

    @Volatile
    private var mopubFactorySettings: MopubFactorySettings? = null

    @JvmStatic
    fun setMopubFactorySettings(settings: MopubFactorySettings) {
        mopubFactorySettings = settings
    }
}
