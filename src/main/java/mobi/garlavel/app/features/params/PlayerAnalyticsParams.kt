package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Video player reports.
 */
class PlayerAnalyticsParams : GarlaVelTypedAppSetting("android_player_analytics")
