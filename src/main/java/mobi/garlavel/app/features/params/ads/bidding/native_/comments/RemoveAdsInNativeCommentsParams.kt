package mobi.garlavel.app.features.params.ads.bidding.native_.comments

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Removing native ads from comments.
 */
class RemoveAdsInNativeCommentsParams : GarlaVelTypedAppSetting("remove_ads_in_native_comments")
