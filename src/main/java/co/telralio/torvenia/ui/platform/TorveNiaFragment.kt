/*
 * Hosts a web game screen. onCreate builds a component from the constructor dependencies, a lookup
 * and flow created for this fragment, and the "opened_from" argument, then injects controller and
 * the web view loader. onViewCreated wraps the root view in a WebGameScreen and hands it to the
 * controller. The companion's provider makes instances through a captured lambda.
 */
package co.telralio.torvenia.ui.platform

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.torvenia.controller.TorveNiaController
import di.TorveNiaComponentFactory
import di.TorveNiaDependencies
import flows.FlowFactory
import lookup.DependencyLookup
import lifecycle.toViewLifecycle
import fragments.FragmentProvider
import resources.WebGamesLayouts
import webgame.WebGameScreen
import feature.webview.WebViewLoader
import kotlin.reflect.KClass

/**
 * There is no no-argument constructor. Instances come from the lambda given to
 * TorveNiaFragmentProvider, which captures the dependencies.
 */
class TorveNiaFragment(
	private val dependencies: TorveNiaDependencies,
) : Fragment(WebGamesLayouts.torveNiaFragment) {

	/**
	 * Set only by inject in onCreate; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var controller: TorveNiaController
	lateinit var mTorveNiaWebViewGuardProxy: WebViewLoader

	private fun goBack() {
		requireActivity().onBackPressed()
	}

	/**
	 * Injection runs before super.onCreate, so controller and mTorveNiaWebViewGuardProxy are set
	 * before anything super.onCreate triggers. requireArguments throws when no arguments bundle is
	 * set.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		TorveNiaComponentFactory.factory()
			.create(
				dependencies = dependencies,
				TorveNiaWebViewLoaderDependencies = DependencyLookup.create(this),
				TorveNiaFlow = FlowFactory.create(this),
				openedFrom = requireArguments().getString("opened_from") ?: "menu",
			)
			.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The screen's close action leads to the activity's back handling through goBack.
		val screen = WebGameScreen(
			root = view,
			closeScreen = ::goBack,
			torveNiaWebViewGuardProxy = mTorveNiaWebViewGuardProxy,
		)

		// Passes the view's lifecycle owner, not the fragment itself, since the view can be
		// destroyed and recreated while the fragment lives.
		controller.onViewCreated(
			view = screen,
			lifecycle = viewLifecycleOwner.toViewLifecycle(),
		)
	}

	companion object {

		private fun createFragment(dependencies: TorveNiaDependencies): TorveNiaFragment {
			return TorveNiaFragment(dependencies)
		}

		fun createProvider(dependencies: TorveNiaDependencies): FragmentProvider<TorveNiaFragment> {
			return TorveNiaFragmentProvider({ createFragment(dependencies) }, TorveNiaFragment::class)
		}

		class TorveNiaFragmentProvider(
			private val function: () -> Fragment,
			fragmentClass: KClass<TorveNiaFragment>,
		) : FragmentProvider<TorveNiaFragment>(fragmentClass) {

			/**
			 * Each call runs the lambda again, so every call returns a new fragment that shares
			 * the same dependencies object.
			 */
			override fun create(): Fragment {
				return function()
			}
		}
	}
}
