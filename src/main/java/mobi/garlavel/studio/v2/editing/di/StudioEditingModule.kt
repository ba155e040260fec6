/*
 * A Dagger module that builds the editing screen's presenters and view models from the fragment's
 * arguments. Each media-dependent provider reads the StudioMediaContent stored under one fixed
 * argument key and picks its result by that content's MIME type. Each editing mode (caption, crop,
 * mute, pause, trim) is served under its own qualifier and gives the real presenter only when
 * StudioRestrictionsController allows that mode for the MIME type; otherwise it gives a
 * FakeStudioEditingModePresenter. Presenters arrive wrapped in Lazy, so only the branch that is
 * chosen gets constructed. View models come from ViewModelProvider scoped to the fragment, so
 * repeated injection within one fragment reuses the stored instance.
 */
package mobi.garlavel.studio.v2.editing.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.v2.editing.presenter.FakeStudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioMutePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioPausePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioTrimPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioCaptionContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioGifCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioImageCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.caption.StudioVideoCaptionPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioGifContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioImageContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioMediaContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioVideoContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioCropContentPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioCropPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioGifCropPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioImageCropPresenter
import mobi.garlavel.studio.v2.editing.presenter.crop.StudioVideoCropPresenter
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioMuteViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioPauseViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.VideoSource
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

@Module
class StudioEditingModule {

    /**
     * The caption editing-mode presenter, chosen by
     * StudioRestrictionsController.isCaptionSupported. For example, if that check returns false
     * for the content's MIME type, a fresh FakeStudioEditingModePresenter is returned and the Lazy
     * is never resolved, so StudioCaptionPresenter is never built.
     */
    @CaptionPresenter
    @Provides
    fun provideStudioCaptionPresenter(
        fragment: Fragment,
        studioRestrictionsController: StudioRestrictionsController,
        studioCaptionPresenter: Lazy<StudioCaptionPresenter>
    ): StudioEditingModePresenter {
        // The key string is repeated verbatim in every provider below, and each copy must match
        // the key the arguments were written under. If the fragment has no arguments, the safe
        // call yields null and the require on the next line fails.
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        // require throws IllegalArgumentException when the value is missing or has another type;
        // otherwise it smart-casts mediaContent to StudioMediaContent for the rest of the method.
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (studioRestrictionsController.isCaptionSupported(mediaContent.mimeType)) {
            studioCaptionPresenter.get()
        } else {
            FakeStudioEditingModePresenter()
        }
    }

    /**
     * The caption presenter variant that matches the content's media kind.
     */
    @Provides
    fun provideStudioCaptionContentPresenter(
        fragment: Fragment,
        studioGifCaptionPresenter: Lazy<StudioGifCaptionPresenter>,
        studioImageCaptionPresenter: Lazy<StudioImageCaptionPresenter>,
        studioVideoCaptionPresenter: Lazy<StudioVideoCaptionPresenter>
    ): StudioCaptionContentPresenter {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        // The GIF test runs before the image test, so a MIME type that satisfies both isGif and
        // isImage gets the GIF presenter. A type that matches none of the three branches throws
        // IllegalStateException through error().
        return when {
            MimeTypeUtils.isGif(mediaContent.mimeType) -> studioGifCaptionPresenter.get()
            MimeTypeUtils.isImage(mediaContent.mimeType) -> studioImageCaptionPresenter.get()
            MimeTypeUtils.isVideo(mediaContent.mimeType) -> studioVideoCaptionPresenter.get()
            else -> error("Unsupported mime type")
        }
    }

    /**
     * ViewModelProvider returns the instance already stored for this class in the fragment's
     * store. The factory lambda runs only when none exists yet, and its argument is handed to the
     * constructor.
     */
    @Provides
    fun provideStudioCaptionViewModel(fragment: Fragment): StudioCaptionViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioCaptionViewModel(it) })
            .get(StudioCaptionViewModel::class.java)

    /**
     * The content presenter is chosen in the same order as the caption variant: GIF, then image,
     * then video, with error() for any other type.
     */
    @Provides
    fun provideStudioContentPresenter(
        fragment: Fragment,
        studioGifContentPresenter: Lazy<StudioGifContentPresenter>,
        studioImageContentPresenter: Lazy<StudioImageContentPresenter>,
        studioVideoContentPresenter: Lazy<StudioVideoContentPresenter>
    ): StudioMediaContentPresenter {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return when {
            MimeTypeUtils.isGif(mediaContent.mimeType) -> studioGifContentPresenter.get()
            MimeTypeUtils.isImage(mediaContent.mimeType) -> studioImageContentPresenter.get()
            MimeTypeUtils.isVideo(mediaContent.mimeType) -> studioVideoContentPresenter.get()
            else -> error("Unsupported mime type")
        }
    }

    /**
     * Unlike the other view models, StudioContentStateViewModel is constructed without the factory
     * lambda's argument.
     */
    @Provides
    fun provideStudioContentStateViewModel(fragment: Fragment): StudioContentStateViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioContentStateViewModel() })
            .get(StudioContentStateViewModel::class.java)

    /**
     * Picks the crop content presenter, again testing GIF before image so a GIF-capable type never
     * falls through to the image variant.
     */
    @Provides
    fun provideStudioCropContentPresenter(
        fragment: Fragment,
        studioGifCropPresenter: Lazy<StudioGifCropPresenter>,
        studioImageCropPresenter: Lazy<StudioImageCropPresenter>,
        studioVideoCropPresenter: Lazy<StudioVideoCropPresenter>
    ): StudioCropContentPresenter {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return when {
            MimeTypeUtils.isGif(mediaContent.mimeType) -> studioGifCropPresenter.get()
            MimeTypeUtils.isImage(mediaContent.mimeType) -> studioImageCropPresenter.get()
            MimeTypeUtils.isVideo(mediaContent.mimeType) -> studioVideoCropPresenter.get()
            else -> error("Unsupported mime type")
        }
    }

    /**
     * The crop editing-mode presenter, gated by isCropSupported, with a fake presenter as the
     * fallback.
     */
    @CropPresenter
    @Provides
    fun provideStudioCropPresenter(
        fragment: Fragment,
        studioRestrictionsController: StudioRestrictionsController,
        studioCropPresenter: Lazy<StudioCropPresenter>
    ): StudioEditingModePresenter {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (studioRestrictionsController.isCropSupported(mediaContent.mimeType)) {
            studioCropPresenter.get()
        } else {
            FakeStudioEditingModePresenter()
        }
    }

    /**
     * The crop view model is scoped to the fragment in the same way as the caption view model.
     */
    @Provides
    fun provideStudioCropViewModel(fragment: Fragment): StudioCropViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioCropViewModel(it) })
            .get(StudioCropViewModel::class.java)

    /**
     * The mute editing-mode presenter, gated by isMuteSupported. An unsupported type gets a new
     * fake presenter on every injection, because this provider has no scope annotation.
     */
    @MutePresenter
    @Provides
    fun provideStudioMutePresenter(
        fragment: Fragment,
        studioRestrictionsController: StudioRestrictionsController,
        studioMutePresenter: Lazy<StudioMutePresenter>
    ): StudioEditingModePresenter {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (studioRestrictionsController.isMuteSupported(mediaContent.mimeType)) {
            studioMutePresenter.get()
        } else {
            FakeStudioEditingModePresenter()
        }
    }

    /**
     * The mute view model is kept in the fragment's ViewModelStore, with the factory argument
     * passed to its constructor.
     */
    @Provides
    fun provideStudioMuteViewModel(fragment: Fragment): StudioMuteViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioMuteViewModel(it) })
            .get(StudioMuteViewModel::class.java)

    /**
     * The pause editing-mode presenter, gated by isPauseSupported.
     */
    @PausePresenter
    @Provides
    fun provideStudioPausePresenter(
        fragment: Fragment,
        studioRestrictionsController: StudioRestrictionsController,
        studioPausePresenter: Lazy<StudioPausePresenter>
    ): StudioEditingModePresenter {
        val mediaContent =
            fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (studioRestrictionsController.isPauseSupported(mediaContent.mimeType)) {
            studioPausePresenter.get()
        } else {
            FakeStudioEditingModePresenter()
        }
    }

    /**
     * The pause view model, scoped to the fragment like the others.
     */
    @Provides
    fun provideStudioPauseViewModel(fragment: Fragment): StudioPauseViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioPauseViewModel(it) })
            .get(StudioPauseViewModel::class.java)

    /**
     * The cast is unchecked because ViewModelProvider stores instances under the raw class
     * StudioSourceViewModel, so the GIF, image and video providers all share one store entry. The
     * MIME checks in these three providers keep a GIF out of the image branch.
     */
    @Suppress("UNCHECKED_CAST")
    @Provides
    fun provideStudioSourceGifViewModel(fragment: Fragment): StudioSourceViewModel<GifSource> {
        val mediaContent =
            fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (MimeTypeUtils.isGif(mediaContent.mimeType)) {
            ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioSourceViewModel<GifSource>() })
                .get(StudioSourceViewModel::class.java) as StudioSourceViewModel<GifSource>
        } else {
            // Asking for the GIF source view model for non-GIF content fails at injection time
            // rather than giving a wrongly typed instance.
            throw IllegalArgumentException("Wrong mime type")
        }
    }

    /**
     * The image source view model. Because of the !isGif condition, a GIF whose type also passes
     * isImage throws here instead of sharing the entry as an image source.
     */
    @Suppress("UNCHECKED_CAST")
    @Provides
    fun provideStudioSourceImageViewModel(fragment: Fragment): StudioSourceViewModel<ImageSource> {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (MimeTypeUtils.isImage(mediaContent.mimeType) && !MimeTypeUtils.isGif(mediaContent.mimeType)) {
            ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioSourceViewModel<ImageSource>() })
                .get(StudioSourceViewModel::class.java) as StudioSourceViewModel<ImageSource>
        } else {
            throw IllegalArgumentException("Wrong mime type")
        }
    }

    /**
     * The video source view model, available only when isVideo accepts the content's MIME type.
     */
    @Suppress("UNCHECKED_CAST")
    @Provides
    fun provideStudioSourceVideoViewModel(fragment: Fragment): StudioSourceViewModel<VideoSource> {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (MimeTypeUtils.isVideo(mediaContent.mimeType)) {
            ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioSourceViewModel<VideoSource>() })
                .get(StudioSourceViewModel::class.java) as StudioSourceViewModel<VideoSource>
        } else {
            // Any non-video content makes this provider throw IllegalArgumentException, so
            // injecting StudioSourceViewModel<VideoSource> for an image fails fast.
            throw IllegalArgumentException("Wrong mime type")
        }
    }

    /**
     * The trim editing-mode presenter, gated by isTrimSupported, with the same fake fallback as
     * the other modes.
     */
    @TrimPresenter
    @Provides
    fun provideStudioTrimPresenter(
        fragment: Fragment,
        studioRestrictionsController: StudioRestrictionsController,
        studioTrimPresenter: Lazy<StudioTrimPresenter>
    ): StudioEditingModePresenter {
        val mediaContent = fragment.arguments?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
        require(mediaContent is StudioMediaContent) { "Studio media content have to be added as argument" }
        return if (studioRestrictionsController.isTrimSupported(mediaContent.mimeType)) {
            studioTrimPresenter.get()
        } else {
            FakeStudioEditingModePresenter()
        }
    }

    /**
     * The trim view model is obtained from the fragment's store, so every injection within one
     * fragment shares the same instance.
     */
    @Provides
    fun provideStudioTrimViewModel(fragment: Fragment): StudioTrimViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { StudioTrimViewModel(it) })
            .get(StudioTrimViewModel::class.java)
}
