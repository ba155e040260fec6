package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Reports of push image urls.
 */
class PushImageUrlAnalyticsParams : GarlaVelTypedAppSetting("push_image_url_analytics")
