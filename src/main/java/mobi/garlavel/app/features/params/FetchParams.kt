package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Content fetching.
 */
class FetchParams : GarlaVelTypedAppSetting("android_fetch")
