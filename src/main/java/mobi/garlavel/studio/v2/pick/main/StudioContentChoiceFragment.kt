/*
 * Hosts the screen for picking studio content: it inflates its layout, supplies a custom toolbar
 * layout and hands the created view to seven injected presenters that drive the screen's parts.
 * Presenters are attached in onViewCreated after super and are detached in onDestroyView before
 * super, so none of them holds the view past its lifetime. Back presses go to three of the
 * presenters in a fixed order, and the first one that handles the press stops the chain.
 */
package mobi.garlavel.studio.v2.pick.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter
import mobi.garlavel.studio.v2.pick.main.presenter.StudioContentChoiceToolbarPresenter
import mobi.garlavel.studio.v2.pick.network.presenter.StudioContentFromUrlPresenter
import mobi.garlavel.studio.v2.pick.storage.filter.presenter.StudioStorageFilterPresenter
import mobi.garlavel.studio.v2.pick.storage.folders.presenter.StudioStorageFoldersPresenter
import mobi.garlavel.studio.v2.pick.storage.main.presenter.StudioStorageContentPresenter
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter

class StudioContentChoiceFragment : NewToolbarFragment() {

    companion object {
        const val TAG = "StudioContentChoiceFragment"
    }

    /**
     * Injected through the OnboardingPresenter qualifier and typed only as Presenter, so this
     * fragment uses nothing beyond attach and detach.
     */
    @Inject
    @OnboardingPresenter
    lateinit var studioOnboardingPresenter: Presenter

    @Inject
    lateinit var studioContentChoiceToolbarPresenter: StudioContentChoiceToolbarPresenter

    @Inject
    lateinit var studioContentFromUrlPresenter: StudioContentFromUrlPresenter

    @Inject
    lateinit var studioStorageFilterPresenter: StudioStorageFilterPresenter

    @Inject
    lateinit var studioStorageContentPresenter: StudioStorageContentPresenter

    @Inject
    lateinit var studioStorageFoldersPresenter: StudioStorageFoldersPresenter

    @Inject
    lateinit var studioStorageContentTilesPresenter: StudioStorageContentTilesPresenter

    /**
     * The || short-circuits, so the toolbar presenter gets the first chance, then the URL
     * presenter, then the storage content presenter; the result is false only when all three
     * return false.
     */
    override fun onBackPressed(): Boolean {
        return studioContentChoiceToolbarPresenter.back() ||
                studioContentFromUrlPresenter.back() ||
                studioStorageContentPresenter.back()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_studio_content_choice, container, false)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
                .customLayoutRes(R.layout.toolbar_studio_content_choice)
    }

    /**
     * The !! throws if this is called while the fragment has no view, or if the view holds no
     * Toolbar with id R.id.toolbar.
     */
    override fun getFragmentToolbar(): Toolbar = view?.findViewById<Toolbar>(R.id.toolbar)!!

    /**
     * super runs first so the base fragment finishes its own view setup before any presenter
     * binds; the toolbar presenter is attached first and the onboarding presenter last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studioContentChoiceToolbarPresenter.attach(view)
        studioStorageContentPresenter.attach(view)
        studioStorageContentTilesPresenter.attach(view)
        studioContentFromUrlPresenter.attach(view)
        studioStorageFoldersPresenter.attach(view)
        studioStorageFilterPresenter.attach(view)
        studioOnboardingPresenter.attach(view)
    }

    /**
     * All seven presenters are detached before super.onDestroyView, and the toolbar presenter is
     * detached last.
     */
    override fun onDestroyView() {
        studioStorageFilterPresenter.detach()
        studioOnboardingPresenter.detach()

        studioStorageFoldersPresenter.detach()
        studioContentFromUrlPresenter.detach()

        studioStorageContentPresenter.detach()
        studioStorageContentTilesPresenter.detach()

        studioContentChoiceToolbarPresenter.detach()
        super.onDestroyView()
    }
}
