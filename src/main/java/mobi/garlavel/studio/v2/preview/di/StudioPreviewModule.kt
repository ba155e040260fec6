/*
 * Decides, per preview fragment, which presenters drive the studio preview, based on the
 * StudioMediaContent stored in the fragment's arguments. Both providers read the same argument
 * key. Both throw IllegalStateException when that key is missing or holds another type, so the
 * fragment needs its arguments before injection. The main provider picks a GIF, image or video
 * presenter from the MIME type. The caption provider returns a real presenter only when a caption
 * file exists.
 */
package mobi.garlavel.studio.v2.preview.di

import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.arch.view.commons.FakePresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.preview.presenter.StudioCaptionPreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioGifPreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioImagePreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioPreviewPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioVideoPreviewPresenter

@Module
class StudioPreviewModule {
    @Provides
    @FragmentScope
    fun provideStudioPreviewPresenter(
        fragment: Fragment,
        studioGifPreviewPresenter: Lazy<StudioGifPreviewPresenter>,
        studioImagePreviewPresenter: Lazy<StudioImagePreviewPresenter>,
        studioVideoPreviewPresenter: Lazy<StudioVideoPreviewPresenter>
    ): StudioPreviewPresenter {
        // A null arguments Bundle and an absent key both reach the throw; the key string must
        // match the one the fragment writes.
        val studioMediaContent = fragment.arguments?.let { fragmentArguments ->
            fragmentArguments["mobi.garlavel.studio.v2.preview.StudioPreviewFragment.MEDIA_CONTENT_FOR_PREVIEW_KEY"]
        } ?: throw IllegalStateException("Studio media content have to be added as argument")

        if (studioMediaContent !is StudioMediaContent) {
            throw IllegalStateException("Studio media content have to be added as argument")
        }

        // isGif is tested before isImage, so a type passing both gets the GIF presenter; thanks to
        // Lazy, only the chosen presenter is ever built.
        return when {
            MimeTypeUtils.isGif(studioMediaContent.mimeType) -> {
                studioGifPreviewPresenter.get()
            }
            MimeTypeUtils.isImage(studioMediaContent.mimeType) -> {
                studioImagePreviewPresenter.get()
            }
            MimeTypeUtils.isVideo(studioMediaContent.mimeType) -> {
                studioVideoPreviewPresenter.get()
            }
            else -> {
                throw IllegalStateException("Unsupported mime type")
            }
        }
    }

    @Provides
    @FragmentScope
    @PreviewCaptionPresenter
    fun provideStudioPreviewCaptionPresenter(
        fragment: Fragment,
        studioPreviewCaptionPresenter: Lazy<StudioCaptionPreviewPresenter>
    ): Presenter {
        val studioMediaContent = fragment.arguments?.let { fragmentArguments ->
            fragmentArguments["mobi.garlavel.studio.v2.preview.StudioPreviewFragment.MEDIA_CONTENT_FOR_PREVIEW_KEY"]
        } ?: throw IllegalStateException("Studio media content have to be added as argument")

        if (studioMediaContent !is StudioMediaContent) {
            throw IllegalStateException("Studio media content have to be added as argument")
        }

        // The safe call makes a null caption and a caption without captionUri both yield
        // FakePresenter, matching the guard in StudioCaptionPreviewPresenter.loadCaption.
        return if (studioMediaContent.caption?.captionUri == null) {
            FakePresenter()
        } else {
            studioPreviewCaptionPresenter.get()
        }
    }
}
