/*
 * Builds the gallery's view holders. Most public methods go through createHolder, which gets a
 * controller from the matching Provider, inflates that controller's layoutId under the given
 * parent and pairs the two in a GalleryViewHolder. The Exo and report methods repeat those steps
 * but wrap the result in ViewControllerHolder or ReportViewHolder. Native ad holders are not built
 * directly: the factory gives nativeAdsPlacer a callback, and the placer calls it with the parent,
 * the view type and the renderer or renderers. Every ad container view is passed to
 * WebViewConfigurator before the holder that uses it is built.
 */
package app.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import contentcontrollers.EmptyViewController
import contentcontrollers.GifContentViewController
import contentcontrollers.PosterContentViewController
import contentcontrollers.TextContentViewController
import contentcontrollers.YoutubeVideoContentViewController
import galleryholders.DoubleNativeAdViewHolder
import galleryholders.GalleryViewHolder
import galleryholders.NativeAdContentHolder
import galleryholders.NativeAdViewHolder
import galleryholders.ReportViewHolder
import galleryholders.ViewControllerHolder
import ads.container.WebViewConfigurator
import exocontrollers.ExoAVContentViewController
import exocontrollers.ExoContentViewController
import exocontrollers.ExoCopyrightAVContentViewController
import com.gnext.x.R
import viewcontrollers.ViewController
import adcontrollers.DoubleNativeAdViewController
import adcontrollers.NativeAdViewController
import survey.SurveyViewController
import report.ReportViewController
import javax.inject.Provider
import mobi.garlavel.extraElements.paywall.PaywallElement
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem
import mobi.garlavel.gallery_new.items.elements.verification.email.NewElementsEmailVerificationViewController
import ifunnyx.IfunnyxTransitionController
import map.MapViewController
import openchats.OpenChatsV2ViewController
import createprofile.CreateProfileViewController
import content.smile.AskToSmileElement
import uploadcontent.UploadContentViewController
import nativeads.NativeAdsPlacer
import render.AdRenderer
import trendingcomments.TrendingCommentsViewController
import topcreators.TopCreatorsViewController
import content.deeplink.DeeplinkGalleryItem

/**
 * Each dependency is a Provider, so every holder creation calls get() and receives whatever its
 * binding yields, rather than all holders sharing one controller held by this factory.
 */
class ViewHolderFactory constructor(
    private val layoutInflater: LayoutInflater,
    private val nativeAdsPlacer: NativeAdsPlacer<GalleryAdapterItem>,
    private val nativeAdViewControllerProvider: Provider<NativeAdViewController>,
    private val reportViewControllerProvider: Provider<ReportViewController>,
    private val posterContentViewControllerProvider: Provider<PosterContentViewController>,
    private val gifContentViewControllerProvider: Provider<GifContentViewController>,
    private val exoContentViewControllerProvider: Provider<ExoContentViewController>,
    private val exoAVContentViewControllerProvider: Provider<ExoAVContentViewController>,
    private val textContentViewControllerProvider: Provider<TextContentViewController>,
    private val exoCopyrightAVContentViewControllerProvider: Provider<ExoCopyrightAVContentViewController>,
    private val youtubeVideoContentViewControllerProvider: Provider<YoutubeVideoContentViewController>,
    private val emptyViewControllerProvider: Provider<EmptyViewController>,
    private val elementsOpenChatsV2ViewControllerProvider: Provider<OpenChatsV2ViewController>,
    private val elementsEmailVerificationViewControllerProvider: Provider<NewElementsEmailVerificationViewController>,
    private val elementsTrendingCommentsViewControllerProvider: Provider<TrendingCommentsViewController>,
    private val elementAskToSmileViewController: Provider<AskToSmileElement>,
    private val elementMapViewControllerProvider: Provider<MapViewController>,
    private val elementCreateProfileViewControllerProvider: Provider<CreateProfileViewController>,
    private val elementUploadContentViewControllerProvider: Provider<UploadContentViewController>,
    private val elementTopCreatorsViewControllerProvider: Provider<TopCreatorsViewController>,
    private val elementIfunnyxTransitionControllerProvider: Provider<IfunnyxTransitionController>,
    private val doubleNativeAdViewControllerProvider: Provider<DoubleNativeAdViewController>,
    private val elementSurveyViewController: Provider<SurveyViewController>,
    private val elementDeeplinkViewController: Provider<DeeplinkGalleryItem>,
    private val paywallViewControllerProvider: Provider<PaywallElement>
) {

    // region General helpers

    private fun inflateView(viewController: ViewController, root: ViewGroup): View {
        // Passing root with attachToRoot false lets the parent supply layout params while the view
        // stays unattached. The returned View is the layout's own root, not root.
        return layoutInflater.inflate(viewController.layoutId, root, false)
    }

    // This is the shared path for holders that need no special wrapper. The controller is fetched
    // first because its layoutId decides which layout is inflated.
    private fun createHolder(viewControllerProvider: Provider<out ViewController>, root: ViewGroup): GalleryViewHolder {
        val viewController = viewControllerProvider.get()
        val view = inflateView(viewController, root)
        return GalleryViewHolder(viewController, view)
    }

    // endregion

    fun createYoutubeVideoHolder(root: ViewGroup) = createHolder(youtubeVideoContentViewControllerProvider, root)

    // region Native ads

    fun createNativeAdsHolder(root: ViewGroup, viewType: Int): GalleryViewHolder {
        // The placer receives a callback and calls it with the parent, the item view type and the
        // renderer. The !! turns a null result from the placer into a NullPointerException instead
        // of returning a nullable holder.
        return nativeAdsPlacer.createAdHolder(root, viewType,  { viewGroup, itemViewType, renderer ->
            createNativeAdHolder(viewGroup, itemViewType, renderer)
        })!!
    }

    // This follows the same scheme for two ads in one row. The callback gets only the parent and
    // the renderer pair, so the outer viewType is captured and passed on.
    fun createDoubleNativeAdsHolder(root: ViewGroup, viewType: Int): GalleryViewHolder = nativeAdsPlacer.createDoubleAdHolder(root, viewType) { viewGroup, adsPair ->
        createDoubleNativeAdItemHolder(viewGroup, viewType, adsPair)
    }!!

    // Within this class, only createNativeAdsHolder's callback calls this method, by way of the
    // placer.
    private fun createNativeAdHolder(
        viewGroup: ViewGroup,
        viewType: Int,
        renderer: AdRenderer<*>
    ): NativeAdViewHolder {
        val nativeAdViewController = nativeAdViewControllerProvider.get()
        // The cast assumes the controller's layout root is a ViewGroup; any other root type throws
        // ClassCastException here.
        val itemView = inflateView(nativeAdViewController, viewGroup) as ViewGroup
        // The layout must contain a view with the id nativeAdContainer. That view is handed to
        // WebViewConfigurator before the holder wraps it.
        val nativeAdContainer = itemView.findViewById<ViewGroup>(R.id.nativeAdContainer).apply {
            WebViewConfigurator.requireInstance().attachToView(this)
        }
        // The holder receives the inner container and the full item view separately, together with
        // the renderer and the controller fetched in this call.
        return NativeAdViewHolder(
            viewType,
            nativeAdContainer,
            renderer,
            nativeAdViewController,
            itemView
        )
    }

    // Builds one row that holds two ads. It uses a single controller and item view, plus one
    // NativeAdContentHolder for each container.
    private fun createDoubleNativeAdItemHolder(
        viewGroup: ViewGroup,
        viewType: Int,
        adsPair: Pair<AdRenderer<*>, AdRenderer<*>>
    ): DoubleNativeAdViewHolder {
        val doubleNativeAdViewController = doubleNativeAdViewControllerProvider.get()
        val itemView = inflateView(doubleNativeAdViewController, viewGroup) as ViewGroup
        // Each container is attached to WebViewConfigurator right after lookup, before its
        // NativeAdContentHolder is built.
        val primaryAdContainer = itemView.findViewById<ViewGroup>(R.id.primaryNativeAdContainer).apply {
            WebViewConfigurator.requireInstance().attachToView(this)
        }
        // Both halves carry the same viewType. The pair order is fixed: the first renderer goes to
        // the primary container and the second to the secondary.
        val primaryHolder = NativeAdContentHolder(viewType, primaryAdContainer, adsPair.first)
        val secondaryAdContainer = itemView.findViewById<ViewGroup>(R.id.secondaryNativeAdContainer).apply {
            WebViewConfigurator.requireInstance().attachToView(this)
        }
        val secondaryHolder = NativeAdContentHolder(viewType, secondaryAdContainer, adsPair.second)
        return DoubleNativeAdViewHolder(primaryHolder, secondaryHolder, doubleNativeAdViewController, itemView)
    }

    // endregion

    // region Elements

    fun createDeeplinkHolder(root: ViewGroup) = createHolder(elementDeeplinkViewController, root)

    fun createSurveyHolder(root: ViewGroup) = createHolder(elementAskToSmileViewController, root)

    fun createCreateProfileHolder(root: ViewGroup) = createHolder(elementCreateProfileViewControllerProvider, root)

    fun createMapHolder(root: ViewGroup) = createHolder(elementMapViewControllerProvider, root)

    fun createEmailVerificationHolder(root: ViewGroup) = createHolder(elementsEmailVerificationViewControllerProvider, root)

    fun createTopCreatorsHolder(root: ViewGroup) = createHolder(elementTopCreatorsViewControllerProvider, root)

    fun createUploadContentHolder(root: ViewGroup) = createHolder(elementUploadContentViewControllerProvider, root)

    // createEmptyHolder and createMapHolderLegacy draw from the same provider, so both produce
    // holders of the same controller type.
    fun createEmptyHolder(root: ViewGroup) = createHolder(emptyViewControllerProvider, root)

    fun createOpenChatsHolder(root: ViewGroup) = createHolder(elementsOpenChatsV2ViewControllerProvider, root)

    fun createTrendingCommentsHolder(root: ViewGroup) = createHolder(elementsTrendingCommentsViewControllerProvider, root)

    fun createMapHolderLegacy(root: ViewGroup) = createHolder(emptyViewControllerProvider, root)

    // endregion

    // region Content types

    fun createExoAVContentHolder(root: ViewGroup): GalleryViewHolder {
        // The three Exo methods repeat createHolder's steps by hand because they return
        // ViewControllerHolder instead of a plain GalleryViewHolder.
        val viewController = exoAVContentViewControllerProvider.get()
        val itemView = inflateView(viewController, root)
        return ViewControllerHolder(viewController, itemView)
    }

    fun createExoContentHolder(root: ViewGroup): GalleryViewHolder {
        val viewController = exoContentViewControllerProvider.get()
        val itemView = inflateView(viewController, root)
        return ViewControllerHolder(viewController, itemView)
    }

    fun createExoCopyrightHolder(root: ViewGroup): GalleryViewHolder {
        val viewController = exoCopyrightAVContentViewControllerProvider.get()
        val itemView = inflateView(viewController, root)
        return ViewControllerHolder(viewController, itemView)
    }

    fun createGifContentHolder(root: ViewGroup) = createHolder(gifContentViewControllerProvider, root)

    fun createIfunnyxTransitionHolder(root: ViewGroup) = createHolder(elementIfunnyxTransitionControllerProvider, root)

    fun createPosterContentHolder(root: ViewGroup) = createHolder(posterContentViewControllerProvider, root)

    fun createPaywallHolder(root: ViewGroup) = createHolder(paywallViewControllerProvider, root)

    // Report items also need their own holder type, ReportViewHolder, so this method does not use
    // createHolder's shared path.
    fun createReportHolder(root: ViewGroup): GalleryViewHolder {
        val viewController = reportViewControllerProvider.get()
        val itemView = inflateView(viewController, root)
        return ReportViewHolder(viewController, itemView)
    }

    // Unlike the three Exo methods, text content uses the plain GalleryViewHolder path.
    fun createTextContentHolder(root: ViewGroup): GalleryViewHolder {
        return createHolder(textContentViewControllerProvider, root)
    }

    // endregion
}
