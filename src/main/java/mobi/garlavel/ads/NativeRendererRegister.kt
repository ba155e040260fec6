package mobi.garlavel.ads

import co.`milavia`.bricks.ads.NativeAdManager
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder

import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubAdRenderer

import javax.inject.Inject

import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.ProjectR
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * Builds the native ad renderers of the feed and of the comments from the current project's
 * renderers and layout ids, and registers them on a native ad manager. The project's additional
 * renderers come after the regular ones. The config is read on every call.
 */
class NativeRendererRegister @Inject constructor(
    private val additionalNativeRendererRegister: IAdditionalNativeRendererRegister,
    private val verticalFeedCriterion: VerticalFeedCriterion,
) {

    private val projectResources: ProjectR
        get() = ConfigProvider.currentConfig.resources

    private fun createBuilderBasis(): NativeRendererBuilder.BuilderBasis = with(projectResources) {
        NativeRendererBuilder.BuilderBasis(
            nativeAdLayout,
            nativeAdTitleViewId,
            nativeAdTextViewId,
            nativeAdIconViewId,
            nativeAdCallToActionViewId,
            nativeAdPrivacyIconViewId
        )
    }

    private fun createVastBinderBuilder(layoutId: Int): MediaViewBinder.Builder = with(projectResources) {
        MediaViewBinder.Builder(layoutId)
            .mediaLayoutId(nativeAdVastMediaLayoutViewId)
            .titleId(nativeAdTitleViewId)
            .textId(nativeAdTextViewId)
            .iconImageId(nativeAdIconViewId)
            .callToActionId(nativeAdCallToActionViewId)
            .privacyInformationIconImageId(nativeAdPrivacyIconViewId)
    }

    /**
     * Registers the feed renderers on the manager, then the project's additional ones.
     */
    fun createNativeAdapters(adManager: NativeAdManager) {
        createGalleryNativeAdaptersList().forEach { adManager.registerAdRenderer(it) }
    }

    /**
     * The feed renderers, in the order the registry tries them. The layouts follow the vertical
     * (free scroll) feed when it is on.
     */
    fun createGalleryNativeAdaptersList(): List<MoPubAdRenderer<*>> {
        val basis = createBuilderBasis()
        val isFreeScrollEnabled = verticalFeedCriterion.isVerticalFeedEnabled
        val vastLayout = if (isFreeScrollEnabled) {
            projectResources.nativeAdVastFreeScrollLayout
        } else {
            projectResources.nativeAdVastLayout
        }
        val renderers = mutableListOf<MoPubAdRenderer<*>>()
        ConfigProvider.currentConfig.ads.nativeAdRenderers.run {
            renderers += googleNativeRenderer(basis, false, isFreeScrollEnabled)
            renderers += facebookNativeRenderer(basis, false)
            renderers += amazonMRECNativeRenderer(basis, false, isFreeScrollEnabled)
            renderers += prebidMRECNativeRenderer(basis, false, isFreeScrollEnabled)
            renderers += smaatoNativeRenderer(basis, false)
            renderers += verizonMRECNativeRenderer(basis, false)
            renderers += inneractiveNativeRenderer(basis, false)
            renderers += appodealNativeRenderer(basis, false)
            renderers += appodealMRECNativeRenderer(basis, false)
            renderers += vastNativeRenderer(createVastBinderBuilder(vastLayout))
            renderers += stubNativeFeedRenderer(basis, false, isFreeScrollEnabled)
        }
        additionalNativeRendererRegister.createAdditionalRenderers(renderers, basis, false)
        return renderers
    }

    /**
     * The renderers of the ads between comments: the recycler variants of the feed renderers.
     */
    fun createCommentsNativeAdapters(): List<MoPubAdRenderer<*>> {
        val basis = createBuilderBasis()
        val renderers = mutableListOf<MoPubAdRenderer<*>>()
        ConfigProvider.currentConfig.ads.nativeAdRenderers.run {
            renderers += mopubNativeAdRecyclerRenderer(basis, false)
            renderers += googleNativeAdRecyclerRenderer(basis, false)
            renderers += facebookNativeCommentsRenderer(basis, false)
            renderers += nativeAdMRECRecyclerRenderer(basis, false)
            renderers += vastRecyclerNativeRenderer(createVastBinderBuilder(projectResources.nativeAdVastCommentsLayout))
            renderers += nativeStubRecyclerRenderer(basis, false)
        }
        additionalNativeRendererRegister.createAdditionalRenderers(renderers, basis, false)
        return renderers
    }
}
