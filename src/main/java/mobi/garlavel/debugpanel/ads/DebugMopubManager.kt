package mobi.garlavel.debugpanel.ads

import co.`milavia`.bricks.ads.util.init.lazy.FacebookNativeAdType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Ad overrides chosen in the debug panel for this process: whether the ads panel is switched off
 * and whether the chosen test ad ids replace the real ones.
 */
@Singleton
open class DebugMopubManager @Inject constructor() {

    var isAdsPanelDisabled: Boolean = false

    var isAdIdsOverrideEnable: Boolean = false

    var currentBannerId: MopubNamedId = MopubNamedId.PROD_BANNER

    var currentNativeId: MopubNamedId = MopubNamedId.PROD_NATIVE

    var currentNativeCommentsId: MopubNamedId = MopubNamedId.PROD_NATIVE

    var facebookNativeAdType: FacebookNativeAdType = FacebookNativeAdType.DEFAULT

    val bannerCommonIdsNamed: List<MopubNamedId> = listOf(MopubNamedId.PROD_BANNER, MopubNamedId.MOPUB_BANNER, MopubNamedId.DEV_BANNER_1, MopubNamedId.DEV_BANNER_2, MopubNamedId.DEV_BANNER_3, MopubNamedId.QA_BANNER_1, MopubNamedId.QA_BANNER_2, MopubNamedId.QA_BANNER_3)

    val nativeCommonIdsNamed: List<MopubNamedId> = listOf(MopubNamedId.PROD_NATIVE, MopubNamedId.MOPUB_STATIC_NATIVE, MopubNamedId.MOPUB_VIDEO_NATIVE, MopubNamedId.DEV_NATIVE_1, MopubNamedId.DEV_NATIVE_2, MopubNamedId.DEV_NATIVE_3, MopubNamedId.QA_NATIVE_1, MopubNamedId.QA_NATIVE_2, MopubNamedId.QA_NATIVE_3)
}
