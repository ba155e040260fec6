/*
 * Picks a MoPub native ad renderer for each ad network by handing the same inputs to that
 * network's provider object: the builder basis, the new-design flag and a free-scroll flag. Most
 * methods simply forward these inputs. The recycler and comments variants always pass false for
 * free scroll. The myTarget and Yandex entries have no renderer; they report a failure that names
 * Project.current and then return a placeholder. The VAST methods work differently, taking a
 * MediaViewBinder.Builder instead of a builder basis. Nothing is stored between calls, so the
 * methods can be called in any order.
 */
package mobi.garlavel.config

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.mopub.nativead.GoogleNativeAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.comments.renderers.FacebookNativeCommentsAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.comments.renderers.GoogleNativeAdRecyclerRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.AmazonNativeMRECRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.AppodealNativeAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.AppodealNativeMrecAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.FacebookNativeAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.InneractiveNativeAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.PrebidNativeMRECRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.SmaatoNativeAdRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.VastNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.VastRecyclerNativeRenderer
import co.`milavia`.bricks.ads.mopub.nativead.renderers.VerizonNativeMRECRendererProvider
import co.`milavia`.bricks.ads.mopub.nativead.renderers.builders.NativeRendererBuilder
import co.`milavia`.bricks.ads.renderers.providers.RecyclerMRECRendererProvider
import com.mopub.nativeads.MediaViewBinder
import com.mopub.nativeads.MoPubAdRenderer
import mobi.garlavel.comments.nativeads.renderer.renderers.mopubads.MopubNativeAdRecyclerRendererProvider
import mobi.garlavel.comments.nativeads.renderer.renderers.mopubads.NativeAdStubRecyclerMoPubRendererProvider
import mobi.garlavel.config.exception.ProjectInvalidMopubRenderer
import mobi.garlavel.gallery.items.controllers.nativead.NativeAdStubFeedMoPubRendererProvider

/**
 * Every member has a body, so an implementer overrides only the networks whose renderer differs
 * for its project.
 */
internal interface ProjectNativeAdRenderers {

    /**
     * Recycler variant: free scroll is not a parameter and is always passed to the provider as
     * false.
     */
    fun mopubNativeAdRecyclerRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        MopubNativeAdRecyclerRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    /**
     * isFreeScrollEnabled defaults to false, so a two-argument call matches the fixed-false
     * variants; only the Google, Facebook, Amazon, Prebid and feed-stub methods expose this flag.
     */
    fun googleNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isFreeScrollEnabled: Boolean = false
    ): MoPubAdRenderer<*> =
        GoogleNativeAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, isFreeScrollEnabled)

    fun googleNativeAdRecyclerRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        GoogleNativeAdRecyclerRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    fun facebookNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isFreeScrollEnabled: Boolean = false
    ): MoPubAdRenderer<*> =
        FacebookNativeAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, isFreeScrollEnabled)

    /**
     * Comments-list variant of the Facebook renderer, again with free scroll forced to false.
     */
    fun facebookNativeCommentsRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        FacebookNativeCommentsAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    fun appodealNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        AppodealNativeAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    /**
     * MREC-sized Appodeal renderer; its provider is separate from the standard Appodeal one at the
     * method above.
     */
    fun appodealMRECNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        AppodealNativeMrecAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    fun inneractiveNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        InneractiveNativeAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    fun verizonMRECNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        VerizonNativeMRECRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    fun amazonMRECNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isFreeScrollEnabled: Boolean = false
    ): MoPubAdRenderer<*> =
        AmazonNativeMRECRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, isFreeScrollEnabled)

    fun prebidMRECNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean,
        isFreeScrollEnabled: Boolean = false
    ): MoPubAdRenderer<*> =
        PrebidNativeMRECRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, isFreeScrollEnabled)

    /**
     * Delegates to a generic MREC recycler provider that no single network owns.
     */
    fun nativeAdMRECRecyclerRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        RecyclerMRECRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    /**
     * myTarget has no renderer here, so builderBasis and isNewDesignEnabled are ignored and the
     * outcome does not depend on them.
     */
    fun myTargetNativeAdRendererNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> {
        // Project.current is interpolated so the failure message identifies which project hit the
        // missing renderer.
        Assert.fail("There is no native ad renderer for the project: ${Project.current}")
        // Placeholder that keeps the non-null return type satisfied if Assert.fail returns instead
        // of throwing.
        return ProjectInvalidMopubRenderer()
    }

    fun smaatoNativeRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        SmaatoNativeAdRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    /**
     * The design parameter is named newDesignEnabled rather than isNewDesignEnabled, so callers
     * that use named arguments must use this spelling.
     */
    fun stubNativeFeedRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        newDesignEnabled: Boolean,
        isFreeScrollEnabled: Boolean = false
    ): MoPubAdRenderer<*> =
        NativeAdStubFeedMoPubRendererProvider.provideRenderer(builderBasis, newDesignEnabled, isFreeScrollEnabled)

    fun nativeStubRecyclerRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> =
        NativeAdStubRecyclerMoPubRendererProvider.provideRenderer(builderBasis, isNewDesignEnabled, false)

    /**
     * Works the same way as the myTarget method: the inputs are ignored, a failure naming
     * Project.current is reported, and a ProjectInvalidMopubRenderer is returned.
     */
    fun yandexNativeAdRenderer(
        builderBasis: NativeRendererBuilder.BuilderBasis,
        isNewDesignEnabled: Boolean
    ): MoPubAdRenderer<*> {
        Assert.fail("There is no native ad renderer for the project: ${Project.current}")
        return ProjectInvalidMopubRenderer()
    }

    /**
     * VAST renderers take no design or free-scroll flags; the binder builder is wrapped in
     * VastNativeRenderer's own VastMediaViewBinder before the renderer is built.
     */
    fun vastNativeRenderer(builderBasis: MediaViewBinder.Builder): MoPubAdRenderer<*> =
        VastNativeRenderer(VastNativeRenderer.VastMediaViewBinder(builderBasis))

    /**
     * Recycler counterpart of the method above, wrapping the builder in
     * VastRecyclerNativeRenderer's binder type instead.
     */
    fun vastRecyclerNativeRenderer(builderBasis: MediaViewBinder.Builder): MoPubAdRenderer<*> =
        VastRecyclerNativeRenderer(VastRecyclerNativeRenderer.VastMediaViewBinder(builderBasis))
}
