/*
 * Hosts the studio categories step: it inflates the layout and wires three injected presenters to
 * the view and the fragment arguments. The arguments are built by fillArgs around a
 * StudioPublishContent, which the action presenter reads back by the same key. The presenters
 * attach after the view exists and detach before the view is destroyed, in reverse order. Back
 * presses are handed to the action presenter.
 */
package mobi.garlavel.studio.v2.categories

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
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesPresenter
import mobi.garlavel.studio.v2.main.model.StudioPublishContent
import mobi.garlavel.studio.v2.publish.presenter.StudioPublishToolbarPresenter

class StudioCategoriesFragment : NewToolbarFragment() {
    @Inject
    lateinit var publishMemeCategoriesPresenter: PublishMemeCategoriesPresenter

    @Inject
    lateinit var studioCategoriesActionPresenter: StudioCategoriesActionPresenter

    @Inject
    lateinit var studioPublishToolbarPresenter: StudioPublishToolbarPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .customLayoutRes(R.layout.toolbar_studio_publishing)

    /**
     * Throws if called while the fragment has no view or the view lacks R.id.toolbar.
     */
    override fun getFragmentToolbar(): Toolbar = view?.findViewById<Toolbar>(R.id.toolbar)!!

    /**
     * The action presenter only tracks the tap and returns false.
     */
    override fun onBackPressed(): Boolean {
        return studioCategoriesActionPresenter.back()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_studio_categories, container, false)
    }

    /**
     * Detaches in the reverse of the attach order in onViewCreated, before calling super.
     */
    override fun onDestroyView() {
        studioCategoriesActionPresenter.detach()
        publishMemeCategoriesPresenter.detach()
        studioPublishToolbarPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without arguments.
        val arguments = requireArguments()

        studioPublishToolbarPresenter.attach(view, arguments)
        publishMemeCategoriesPresenter.attach(view, arguments)
        studioCategoriesActionPresenter.attach(view, arguments)
    }

    companion object {
        const val TAG = "StudioCategoriesFragment"
        const val STUDIO_PUBLISH_CONTENT_KEY =
            "mobi.garlavel.studio.v2.categories.StudioCategoriesFragment.STUDIO_PUBLISH_CONTENT_KEY"

        /**
         * The key must match the one that StudioCategoriesActionPresenter reads in attachInternal.
         */
        fun fillArgs(studioPublishContent: StudioPublishContent): Bundle = createBundle {
            set(STUDIO_PUBLISH_CONTENT_KEY, studioPublishContent)
        }
    }
}
