/*
 * Builds the studio editing view models and tool presenters for one fragment, choosing each from
 * the media content stored in the fragment's arguments. Each view-model getter wraps a private
 * create method in a FragmentViewModelFactories.Factory and asks a ViewModelProvider scoped to the
 * fragment for the instance, so the create method runs only when the fragment's store holds no
 * instance of that class yet. Presenter getters read the same argument and either pick one of
 * several injected providers by mime type or ask StudioRestrictionsController whether the tool is
 * allowed. Every getter except the plain view-model ones fails fast when the argument is missing
 * or has the wrong type.
 */
package app.studio.editing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.t0_2
import caption.CaptionPresenter
import caption.GifCaptionPresenter
import caption.ImageCaptionPresenter
import caption.RestrictedCaptionPresenter
import caption.VideoCaptionPresenter
import content.ContentPresenter
import content.GifContentPresenter
import content.ImageContentPresenter
import content.VideoContentPresenter
import crop.CropPresenter
import crop.GifCropPresenter
import crop.ImageCropPresenter
import crop.RestrictedCropPresenter
import crop.StudioCropPresenter
import crop.VideoCropPresenter
import javax.inject.Provider
import factory.FragmentViewModelFactories
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import restrictions.StudioRestrictionsController
import tools.EmptyStudioPresenter
import tools.MutePresenter
import tools.PausePresenter
import tools.StudioPresenter
import tools.TrimPresenter
import viewmodel.ContentViewModel
import viewmodel.FilterViewModel
import viewmodel.GifEditingViewModel
import viewmodel.ImageEditingViewModel
import viewmodel.LayoutViewModel
import viewmodel.PlaybackViewModel
import viewmodel.PreviewViewModel
import viewmodel.SettingsViewModel
import viewmodel.TextViewModel
import viewmodel.VideoEditingViewModel

/**
 * Provides the studio editing view models and presenters for the media content
 * passed in the fragment arguments. Tools that are not available for the content's
 * mime type fall back to an empty presenter.
 */
public class StudioEditingViewModels {
  /**
   * Runs only through the factory lambda in getVideoEditingViewModel, and only when the provider
   * has no stored ContentViewModel for the fragment.
   */
  private fun createVideoViewModel(handle: t0_2): ContentViewModel<VideoEditingViewModel> {
    return ContentViewModel()
  }

  /**
   * Hands the factory's value straight to the constructor; playback, filter, layout and settings
   * view models are built the same way, while TextViewModel and the ContentViewModel variants take
   * no constructor arguments.
   */
  private fun createPreviewViewModel(handle: t0_2): PreviewViewModel {
    return PreviewViewModel(handle)
  }

  private fun createPlaybackViewModel(handle: t0_2): PlaybackViewModel {
    return PlaybackViewModel(handle)
  }

  private fun createTextViewModel(handle: t0_2): TextViewModel {
    return TextViewModel()
  }

  private fun createFilterViewModel(handle: t0_2): FilterViewModel {
    return FilterViewModel(handle)
  }

  private fun createGifViewModel(handle: t0_2): ContentViewModel<GifEditingViewModel> {
    return ContentViewModel()
  }

  private fun createImageViewModel(handle: t0_2): ContentViewModel<ImageEditingViewModel> {
    return ContentViewModel()
  }

  private fun createLayoutViewModel(handle: t0_2): LayoutViewModel {
    return LayoutViewModel(handle)
  }

  private fun createSettingsViewModel(handle: t0_2): SettingsViewModel {
    return SettingsViewModel(handle)
  }

  /**
   * Checks the media argument before touching the provider, so a wrong call fails even if a
   * ContentViewModel is already stored for this fragment.
   */
  public fun getVideoEditingViewModel(fragment: Fragment): ContentViewModel<VideoEditingViewModel> {
    // Yields null both when the fragment has no arguments bundle and when the key is absent;
    // either case then fails the next require.
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    // require throws IllegalArgumentException with this message; the smart cast after it makes
    // mediaData usable as StudioMediaContent below.
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // Only content that MimeTypeUtils reports as video passes; GIF and still-image content must
    // use their own getters instead.
    require(MimeTypeUtils.isVideo(mediaData.mimeType)) { "Wrong mime type" }
    // The lambda receives the value the factory supplies and forwards it to the matching create
    // method; the null second argument is passed as shown.
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createVideoViewModel(it) }
    // The provider looks up by the raw ContentViewModel class, so the generic type argument is not
    // checked at runtime and the cast only restores the declared type.
    @Suppress("UNCHECKED_CAST")
    val videoEditingViewModel =
        ViewModelProvider(fragment, factory).get(ContentViewModel::class.java) as ContentViewModel<VideoEditingViewModel>
    return videoEditingViewModel
  }

  /**
   * No argument check here: preview, playback, text, filter, layout and settings view models are
   * returned for any media type, or even with no arguments set.
   */
  public fun getPreviewViewModel(fragment: Fragment): PreviewViewModel {
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createPreviewViewModel(it) }
    return ViewModelProvider(fragment, factory).get(PreviewViewModel::class.java)
  }

  public fun getPlaybackViewModel(fragment: Fragment): PlaybackViewModel {
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createPlaybackViewModel(it) }
    return ViewModelProvider(fragment, factory).get(PlaybackViewModel::class.java)
  }

  public fun getTextViewModel(fragment: Fragment): TextViewModel {
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createTextViewModel(it) }
    return ViewModelProvider(fragment, factory).get(TextViewModel::class.java)
  }

  public fun getFilterViewModel(fragment: Fragment): FilterViewModel {
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createFilterViewModel(it) }
    return ViewModelProvider(fragment, factory).get(FilterViewModel::class.java)
  }

  /**
   * Same steps as the video getter, but only content for which MimeTypeUtils.isGif is true is
   * accepted.
   */
  public fun getGifEditingViewModel(fragment: Fragment): ContentViewModel<GifEditingViewModel> {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    require(MimeTypeUtils.isGif(mediaData.mimeType)) { "Wrong mime type" }
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createGifViewModel(it) }
    @Suppress("UNCHECKED_CAST")
    val gifEditingViewModel =
        ViewModelProvider(fragment, factory).get(ContentViewModel::class.java) as ContentViewModel<GifEditingViewModel>
    return gifEditingViewModel
  }

  public fun getImageEditingViewModel(fragment: Fragment): ContentViewModel<ImageEditingViewModel> {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // GIF content is excluded explicitly, so an image type is accepted only when isImage is true
    // and isGif is false; a GIF must go through getGifEditingViewModel.
    require(MimeTypeUtils.isImage(mediaData.mimeType) && !MimeTypeUtils.isGif(mediaData.mimeType)) { "Wrong mime type" }
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createImageViewModel(it) }
    @Suppress("UNCHECKED_CAST")
    val imageEditingViewModel =
        ViewModelProvider(fragment, factory).get(ContentViewModel::class.java) as ContentViewModel<ImageEditingViewModel>
    return imageEditingViewModel
  }

  public fun getLayoutViewModel(fragment: Fragment): LayoutViewModel {
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createLayoutViewModel(it) }
    return ViewModelProvider(fragment, factory).get(LayoutViewModel::class.java)
  }

  public fun getSettingsViewModel(fragment: Fragment): SettingsViewModel {
    val factory: ViewModelProvider.Factory =
        FragmentViewModelFactories.Factory(fragment, null) { this.createSettingsViewModel(it) }
    return ViewModelProvider(fragment, factory).get(SettingsViewModel::class.java)
  }

  /**
   * Calls get() on the chosen Provider only, so the presenters for the other two media types are
   * never created.
   */
  public fun getContentPresenter(
    fragment: Fragment,
    studioGifContentPresenter: Provider<GifContentPresenter>,
    studioImageContentPresenter: Provider<ImageContentPresenter>,
    studioVideoContentPresenter: Provider<VideoContentPresenter>
  ): ContentPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // GIF is tested before image, matching the explicit GIF exclusion in getImageEditingViewModel,
    // so a type for which both isGif and isImage are true still gets the GIF presenter.
    if (MimeTypeUtils.isGif(mediaData.mimeType)) {
      return studioGifContentPresenter.get()
    } else if (MimeTypeUtils.isImage(mediaData.mimeType)) {
      return studioImageContentPresenter.get()
    } else if (MimeTypeUtils.isVideo(mediaData.mimeType)) {
      return studioVideoContentPresenter.get()
    }
    // Reached only when none of the three checks accepts the mime type; error throws
    // IllegalStateException rather than returning a default presenter.
    error("Unsupported mime type")
  }

  /**
   * Unlike the content, crop and caption getters, this one does not branch on media kind; it asks
   * the restrictions controller and substitutes a no-op presenter when pause is not allowed.
   */
  public fun getPausePresenter(
    fragment: Fragment,
    studioRestrictionsController: StudioRestrictionsController,
    studioPausePresenter: Provider<PausePresenter>
  ): StudioPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // When the controller returns false, the injected provider's get() is never called, so no
    // PausePresenter is created for this content.
    if (!studioRestrictionsController.isPauseAvailable(mediaData.mimeType)) {
      return EmptyStudioPresenter()
    }
    return studioPausePresenter.get()
  }

  public fun getMutePresenter(
    fragment: Fragment,
    studioRestrictionsController: StudioRestrictionsController,
    studioMutePresenter: Provider<MutePresenter>
  ): StudioPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // Same gate as pause, keyed on isMuteAvailable; callers always receive a StudioPresenter and
    // need no null check.
    if (!studioRestrictionsController.isMuteAvailable(mediaData.mimeType)) {
      return EmptyStudioPresenter()
    }
    return studioMutePresenter.get()
  }

  public fun getTrimPresenter(
    fragment: Fragment,
    studioRestrictionsController: StudioRestrictionsController,
    studioTrimPresenter: Provider<TrimPresenter>
  ): StudioPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // Same gate keyed on isTrimAvailable; an EmptyStudioPresenter is returned in place of
    // TrimPresenter when trimming is not allowed for the mime type.
    if (!studioRestrictionsController.isTrimAvailable(mediaData.mimeType)) {
      return EmptyStudioPresenter()
    }
    return studioTrimPresenter.get()
  }

  /**
   * Same GIF, then image, then video order as getContentPresenter, with the same
   * IllegalStateException when none of the checks matches.
   */
  public fun getCropPresenter(
    fragment: Fragment,
    studioGifCropPresenter: Provider<GifCropPresenter>,
    studioImageCropPresenter: Provider<ImageCropPresenter>,
    studioVideoCropPresenter: Provider<VideoCropPresenter>
  ): CropPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    if (MimeTypeUtils.isGif(mediaData.mimeType)) {
      return studioGifCropPresenter.get()
    } else if (MimeTypeUtils.isImage(mediaData.mimeType)) {
      return studioImageCropPresenter.get()
    } else if (MimeTypeUtils.isVideo(mediaData.mimeType)) {
      return studioVideoCropPresenter.get()
    }
    error("Unsupported mime type")
  }

  /**
   * Caption presenters follow that same three-way choice; only the provider for the matched media
   * kind is asked for an instance.
   */
  public fun getCaptionPresenter(
    fragment: Fragment,
    studioGifCaptionPresenter: Provider<GifCaptionPresenter>,
    studioImageCaptionPresenter: Provider<ImageCaptionPresenter>,
    studioVideoCaptionPresenter: Provider<VideoCaptionPresenter>
  ): CaptionPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    if (MimeTypeUtils.isGif(mediaData.mimeType)) {
      return studioGifCaptionPresenter.get()
    } else if (MimeTypeUtils.isImage(mediaData.mimeType)) {
      return studioImageCaptionPresenter.get()
    } else if (MimeTypeUtils.isVideo(mediaData.mimeType)) {
      return studioVideoCaptionPresenter.get()
    }
    error("Unsupported mime type")
  }

  /**
   * Return type is StudioCropPresenter, so the EmptyStudioPresenter fallback must satisfy that
   * type as well as StudioPresenter.
   */
  public fun getCropRestrictedPresenter(
    fragment: Fragment,
    studioRestrictionsController: StudioRestrictionsController,
    studioCropPresenter: Provider<RestrictedCropPresenter>
  ): StudioCropPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // When isCropAvailable is false for the mime type, the restricted crop presenter is never
    // obtained and the empty one stands in.
    if (!studioRestrictionsController.isCropAvailable(mediaData.mimeType)) {
      return EmptyStudioPresenter()
    }
    return studioCropPresenter.get()
  }

  public fun getCaptionRestrictedPresenter(
    fragment: Fragment,
    studioRestrictionsController: StudioRestrictionsController,
    studioCaptionPresenter: Provider<RestrictedCaptionPresenter>
  ): StudioPresenter {
    val mediaData: Any? = fragment.getArguments()?.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY")
    require(mediaData is StudioMediaContent) { "Studio media content have to be added as argument" }
    // Caption follows the same gate, keyed on isCaptionAvailable; a missing or wrongly typed
    // argument still throws before the controller is consulted.
    if (!studioRestrictionsController.isCaptionAvailable(mediaData.mimeType)) {
      return EmptyStudioPresenter()
    }
    return studioCaptionPresenter.get()
  }
}
