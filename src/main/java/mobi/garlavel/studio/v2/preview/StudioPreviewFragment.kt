/*
 * Shows a preview of one media content item passed in its arguments. The view is inflated from the
 * preview layout, and in onViewCreated the item is read back and handed to two presenters: the
 * whole item goes to the preview presenter and only its caption goes to the caption presenter.
 * Pause and resume are forwarded to the preview presenter alone. Both presenters are detached when
 * the view is destroyed.
 */
package mobi.garlavel.studio.v2.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.utils.bundle.createBundle
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.preview.di.PreviewCaptionPresenter
import mobi.garlavel.studio.v2.preview.presenter.StudioPreviewPresenter
import javax.inject.Inject

class StudioPreviewFragment : BaseFragment() {

    @Inject
    @PreviewCaptionPresenter
    lateinit var studioCaptionPreviewPresenter: Presenter

    @Inject
    lateinit var studioPreviewPresenter: StudioPreviewPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_studio_preview, container, false)

    /**
     * Presenters are detached before super so they release the view while it still exists.
     */
    override fun onDestroyView() {
        studioCaptionPreviewPresenter.detach()
        studioPreviewPresenter.detach()
        super.onDestroyView()
    }

    /**
     * Forwarded before super.onPause and, in onResume, after super.onResume, so the presenter runs
     * only while the fragment is fully resumed.
     */
    override fun onPause() {
        studioPreviewPresenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        studioPreviewPresenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is missing or not a StudioMediaContent, so the fragment must be
        // created with fillArgs.
        val studioContentPreview = requireArguments().get(MEDIA_CONTENT_FOR_PREVIEW_KEY) as StudioMediaContent
        studioPreviewPresenter.attach(view, createBundle{ set(StudioPreviewPresenter.CONTENT_PREVIEW_KEY, studioContentPreview)})
        studioCaptionPreviewPresenter.attach(view, createBundle { set("preview_caption", studioContentPreview.caption) })
    }

    companion object {
        const val TAG = "StudioPreviewFragment"

        const val MEDIA_CONTENT_FOR_PREVIEW_KEY = "mobi.garlavel.studio.v2.preview.StudioPreviewFragment.MEDIA_CONTENT_FOR_PREVIEW_KEY"

        /**
         * Builds the arguments bundle under the same key onViewCreated reads.
         */
        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle =
                createBundle {
                    set(MEDIA_CONTENT_FOR_PREVIEW_KEY, studioMediaContent)
                }
    }
}
