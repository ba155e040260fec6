package mobi.garlavel.app.features.params.ads.gallery

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Removing ads from the feed.
 */
class RemoveAdsInFeedParams : GarlaVelTypedAppSetting("remove_ads_in_feed")
