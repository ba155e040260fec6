package co.`milavia`.bricks.ads.mopub

/**
 * The settings the MoPub views of the ad bricks are made with; the app sets them once its UI
 * session starts (MopubViewFactory.setMopubFactorySettings).
 */
class MopubFactorySettings
