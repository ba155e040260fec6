/*
 * Runs the studio editing screen: it inflates its layout, takes its toolbar from that layout and
 * drives a set of injected presenters through the view lifecycle. In onViewCreated each presenter
 * is attached to the view, most with the fragment arguments; the trim presenter gets a bundle
 * holding only the media uri, and onboarding gets the view alone. onDestroyView detaches them all
 * before calling super. Pause and resume go to the content presenter, and back presses go to crop,
 * caption, then content.
 */
package mobi.garlavel.studio.v2.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.studio.v2.editing.di.CaptionPresenter
import mobi.garlavel.studio.v2.editing.di.CropPresenter
import mobi.garlavel.studio.v2.editing.di.MutePresenter
import mobi.garlavel.studio.v2.editing.di.PausePresenter
import mobi.garlavel.studio.v2.editing.di.TrimPresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingControlsPresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingToolbarPresenter
import mobi.garlavel.studio.v2.editing.presenter.content.StudioContentPresenter
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter
import mobi.garlavel.util.kotlin.fragmentArgument

class StudioEditingFragment : NewToolbarFragment() {

    /**
     * Keyed by MEDIA_CONTENT_KEY, the same key fillArgs writes; it is used only to build the trim
     * presenter's bundle.
     */
    private val studioMediaContent by fragmentArgument<StudioMediaContent>(MEDIA_CONTENT_KEY)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration().customLayoutRes(R.layout.toolbar_studio_editing)

    /**
     * The non-null assertion throws if called while no view exists or the layout lacks
     * R.id.toolbar.
     */
    override fun getFragmentToolbar(): Toolbar =
        view?.findViewById<Toolbar>(R.id.toolbar)!!

    @Inject
    lateinit var studioEditingToolbarPresenter: StudioEditingToolbarPresenter

    @Inject
    lateinit var studioEditingControlsPresenter: StudioEditingControlsPresenter

    @Inject
    lateinit var studioContentPresenter: StudioContentPresenter

    @OnboardingPresenter
    @Inject
    lateinit var studioOnboardingPresenter: Presenter

    @CropPresenter
    @Inject
    lateinit var studioCropPresenter: StudioEditingModePresenter

    @CaptionPresenter
    @Inject
    lateinit var studioCaptionPresenter: StudioEditingModePresenter

    @TrimPresenter
    @Inject
    lateinit var studioTrimPresenter: StudioEditingModePresenter

    @PausePresenter
    @Inject
    lateinit var studioPausePresenter: StudioEditingModePresenter

    @MutePresenter
    @Inject
    lateinit var studioMutePresenter: StudioEditingModePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_studio_editing, container, false)

    /**
     * Detaches run roughly opposite to attach order, onboarding first since it is attached last,
     * and super comes after so every presenter lets go while the view still exists.
     */
    override fun onDestroyView() {
        studioOnboardingPresenter.detach()

        studioMutePresenter.detach()
        studioPausePresenter.detach()
        studioTrimPresenter.detach()

        studioCaptionPresenter.detach()
        studioCropPresenter.detach()

        studioEditingControlsPresenter.detach()
        studioContentPresenter.detach()
        studioEditingToolbarPresenter.detach()

        super.onDestroyView()
    }

    /**
     * Content is paused before super.onPause, and in onResume it resumes only after
     * super.onResume, so it runs only while the fragment is resumed.
     */
    override fun onPause() {
        studioContentPresenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        studioContentPresenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = requireArguments()

        studioEditingToolbarPresenter.attach(view, arguments)
        studioContentPresenter.attach(view, arguments)

        studioCropPresenter.attach(view, arguments)

        studioCaptionPresenter.attach(view, arguments)

        // Trim gets a fresh bundle with a single "uri" entry instead of the fragment arguments.
        studioTrimPresenter.attach(view, createBundle {
            set("uri", studioMediaContent.uri)
        })

        studioPausePresenter.attach(view, arguments)
        studioMutePresenter.attach(view, arguments)

        studioEditingControlsPresenter.attach(view, arguments)

        studioOnboardingPresenter.attach(view)
    }

    /**
     * The || chain stops at the first presenter that returns true, so later ones are not asked;
     * false means none handled it.
     */
    override fun onBackPressed(): Boolean =
        studioCropPresenter.back() || studioCaptionPresenter.back() || studioContentPresenter.back()

    companion object {
        const val TAG = "StudioEditingFragment"

        const val MEDIA_CONTENT_KEY = "mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"

        // Builds the arguments for a new instance, storing the media content under
        // MEDIA_CONTENT_KEY.
        fun fillArgs(studioMediaContent: StudioMediaContent): Bundle =
            createBundle {
                set(MEDIA_CONTENT_KEY, studioMediaContent)
            }
    }
}
