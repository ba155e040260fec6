/*
 * Runs the on-start interstitial flow inside a fragment. Because the fragment takes a constructor
 * argument, it has to be built through the FragmentProvider returned by createFactory. In
 * onCreate, a LoaderComponent is built from the given dependencies and from a DependencyLookup and
 * FlowFactory for this fragment, and it fills the injected fields before super.onCreate runs. In
 * onViewCreated, those collaborators, the view and the host activity are combined into an
 * InterstitialOnStartPresenter. That presenter is attached to the controller together with the
 * view's lifecycle, not the fragment's.
 */
package mobi.garlavel.interstitial.onstart.mvi.ui

import onstart.AdOnStartLoader
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import banner.BannerAdController
import com.gnext.x.R
import interstitial.InterstitialController
import interstitial.onstart.di.InterstitialLoaderDependencies
import interstitial.onstart.di.LoaderComponent
import flows.FlowFactory
import fragments.FragmentProvider
import fullscreen.FullscreenAdVisibilityManager
import javax.inject.Inject
import lifecycles.LifecycleUtils
import lookup.DependencyLookup
import app.interstitial.InterstitialOnStartPresenter
import profile.ProfileNavigator
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import onstart.NeedShowAdOnStartManager

/**
 * There is no no-argument constructor, so the default fragment factory cannot recreate this class.
 */
class InterstitialLoaderFragment(private val dependencies: InterstitialLoaderDependencies) : Fragment(R.layout.ad_loader_with_new_progressbar) {

    @Inject
    lateinit var controller: InterstitialController

    @Inject
    lateinit var interstitialOnStartManager: FullscreenAdVisibilityManager

    @Inject
    lateinit var bannerAdController: BannerAdController

    @Inject
    lateinit var rootMenuItemProvider: RootMenuItemProvider

    @Inject
    lateinit var needShowAdOnStartManager: NeedShowAdOnStartManager

    @Inject
    lateinit var adOnStartLoader: AdOnStartLoader

    @Inject
    lateinit var studioDeepLinkIntentProxy: ProfileNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so every lateinit field is set by the time any
        // later lifecycle callback reads it.
        LoaderComponent.builder()
            .withDependencies(dependencies, DependencyLookup.create(this), FlowFactory.create(this))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, or this cast throws a ClassCastException.
        val activity = requireActivity() as AppCompatActivity
        // The attachment is bound to viewLifecycleOwner, so it follows the view's lifetime, which
        // can be shorter than the fragment's.
        controller.attach(
            InterstitialOnStartPresenter(
                view,
                activity,
                interstitialOnStartManager,
                bannerAdController,
                rootMenuItemProvider,
                needShowAdOnStartManager,
                adOnStartLoader,
                studioDeepLinkIntentProxy
            ),
            LifecycleUtils.lifecycleOf(viewLifecycleOwner.lifecycle)
        )
    }

    companion object {
        private fun createFragment(dependencies: InterstitialLoaderDependencies) = InterstitialLoaderFragment(dependencies)

        // Provider that builds the fragment with its dependencies when the fragment factory asks for it
        fun createFactory(dependencies: InterstitialLoaderDependencies): FragmentProvider<InterstitialLoaderFragment> {
            // The lambda captures the dependencies, so every create() call builds a new fragment
            // with the same dependencies.
            val creator = {
                createFragment(
                    dependencies
                )
            }
            // The provider is tagged with the fragment's class, and create() defers to the
            // captured creator.
            return object : FragmentProvider<InterstitialLoaderFragment>(InterstitialLoaderFragment::class) {
                override fun create(): InterstitialLoaderFragment = creator()
            }
        }
    }
}
