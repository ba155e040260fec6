package mobi.garlavel.app.settings.analytics

import co.`milavia`.app_settings.analytics.AppSettingsAnalytics
import javax.inject.Inject

/**
 * Settings analytics of the features: nothing is tracked.
 */
class GarlaVelFeaturesAnalytics @Inject constructor() : AppSettingsAnalytics
