/*
 * Hosts the screen where a studio media item is prepared for publishing, splitting the work across
 * seven injected presenters that each attach to the inflated view. The media content travels in
 * the fragment arguments under one key, filled by fillArgs. onViewCreated attaches every
 * presenter, giving the preview one its own bundle, and onDestroyView detaches them all. Back
 * presses are handed to the action presenter.
 */
package mobi.garlavel.studio.v2.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishActionPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishLocationPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishPreviewPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishScheduledPostPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishSubscribersOnlyPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishTagsPresenter
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter

class StudioPublishFragment : NewToolbarFragment() {

    @Inject
    lateinit var studioPublishActionPresenter: StudioPublishActionPresenter

    @Inject
    lateinit var studioPublishLocationPresenter: StudioPublishLocationPresenter

    @Inject
    lateinit var studioPublishPreviewPresenter: StudioPublishPreviewPresenter

    @Inject
    lateinit var studioPublishScheduledPostPresenter: StudioPublishScheduledPostPresenter

    @Inject
    lateinit var studioPublishSubscribersOnlyPresenter: StudioPublishSubscribersOnlyPresenter

    @Inject
    lateinit var studioPublishTagsPresenter: StudioPublishTagsPresenter

    @Inject
    lateinit var studioPublishToolbarPresenter: StudioPublishToolbarPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .customLayoutRes(R.layout.toolbar_studio_publishing)

    override fun getFragmentToolbar(): Toolbar {
        // If the view does not exist yet or has no toolbar view, the !! operator throws a
        // NullPointerException instead of returning null.
        return view?.findViewById<Toolbar>(R.id.toolbar)!!
    }

    override fun onBackPressed(): Boolean {
        // The action presenter's result becomes this fragment's back-press result, so that
        // presenter decides whether the press is consumed.
        return studioPublishActionPresenter.back()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_studio_evranor, container, false)

    override fun onDestroyView() {
        // The presenters are detached before super.onDestroyView, while the fragment's view is
        // still in place.
        studioPublishActionPresenter.detach()
        studioPublishScheduledPostPresenter.detach()
        studioPublishSubscribersOnlyPresenter.detach()
        studioPublishLocationPresenter.detach()
        studioPublishTagsPresenter.detach()
        studioPublishPreviewPresenter.detach()
        studioPublishToolbarPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // This cast throws if the value is missing, because a null cannot be cast to the non-null
        // StudioMediaContent type, so the fragment must be created with fillArgs.
        val mediaContent = arguments[MEDIA_CONTENT_FOR_PUBLISH_KEY] as StudioMediaContent
        studioPublishToolbarPresenter.attach(view, arguments)
        // Unlike the other presenters, the preview presenter does not get the fragment arguments.
        // It gets a new bundle holding the thumbnail URI, the MIME type and the whole content
        // object.
        studioPublishPreviewPresenter.attach(view, createBundle {
            set("content_thumb_uri_key", mediaContent.thumbUri)
            set("content_mime_type_key", mediaContent.mimeType)
            set("content_preview_key", mediaContent)
        })
        studioPublishTagsPresenter.attach(view, arguments)
        studioPublishLocationPresenter.attach(view, arguments)
        studioPublishSubscribersOnlyPresenter.attach(view, arguments)
        studioPublishScheduledPostPresenter.attach(view, arguments)
        studioPublishActionPresenter.attach(view, arguments)
    }

    companion object {
        const val TAG = "StudioPublishFragment"

        const val MEDIA_CONTENT_FOR_PUBLISH_KEY =
            "mobi.garlavel.studio.v2.publish.StudioPublishFragment.MEDIA_CONTENT_FOR_PUBLISH_KEY"

        /**
         * Builds the arguments bundle that onViewCreated reads. Without it, requireArguments or
         * the cast fails when the view is created.
         */
        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle = createBundle {
            set(MEDIA_CONTENT_FOR_PUBLISH_KEY, studioMediaContent)
        }
    }
}
