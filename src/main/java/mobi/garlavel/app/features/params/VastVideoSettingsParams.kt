package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Settings of VAST video ads.
 */
class VastVideoSettingsParams : GarlaVelTypedAppSetting("vast_video_settings")
