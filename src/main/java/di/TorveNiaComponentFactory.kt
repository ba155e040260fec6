/*
 * Builds the web games screen's controller and hands it, with the WebView loader, to the fragment.
 * An instance comes only from Factory.create, which is reached through the static factory() and
 * takes the app's dependencies, the two keepers and the tag of the opening screen. inject then
 * makes a store through TorveNiaStoreProvider and wraps it in a TorveNiaController, together with
 * the dispatchers, the analytics tracker, the prefs editor and that tag. Each inject call builds a
 * new controller.
 */
package di

import app.torvenia.controller.TorveNiaController
import co.telralio.torvenia.ui.platform.TorveNiaFragment
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import torvenia.store.TorveNiaStoreProvider
import transformer.StateToViewModelTransformer

/**
 * Graph of the web games screen, built by the fragment from the app's dependencies, the instance
 * keeper its store lives in, the state keeper its state is saved with, and the screen it was opened
 * from.
 */
class TorveNiaComponentFactory private constructor(
    private val dependencies: TorveNiaDependencies,
    private val instanceKeeper: InstanceKeeper,
    private val stateKeeper: StateKeeper,
    private val openedFrom: String,
) {

    fun inject(fragment: TorveNiaFragment) {
        fragment.controller = createController()
        fragment.mTorveNiaWebViewGuardProxy = dependencies.torveNiaWebViewGuardProxy
    }

    private fun createController(): TorveNiaController {
        // The store provider gets the instance keeper and state keeper given to create, and the
        // same dispatchers provider that the controller gets below.
        val store = TorveNiaStoreProvider(
            storeFactory = dependencies.storeFactory,
            dispatchersProvider = dependencies.coroutinesDispatchersProvider,
            torveNiaParamsProxy = dependencies.torveNiaParamsProxy,
            stateKeeper = stateKeeper,
            instanceKeeper = instanceKeeper,
        ).getStore()
        // StateToViewModelTransformer is made new here, not taken from the dependencies.
        return TorveNiaController(
            torveNiaStore = store,
            coroutinesDispatchersProvider = dependencies.coroutinesDispatchersProvider,
            analyticsTracker = dependencies.analyticsTracker,
            stateToViewModelTransformer = StateToViewModelTransformer(),
            prefsEditor = dependencies.prefsEditor,
            openedFrom = openedFrom,
        )
    }

    /**
     * The constructor is internal, so code outside the module gets a Factory only through
     * factory().
     */
    class Factory internal constructor() {

        /**
         * The arguments are passed on by position: the second becomes the instance keeper and the
         * third the state keeper, whatever their names.
         */
        fun create(
            dependencies: TorveNiaDependencies,
            TorveNiaWebViewLoaderDependencies: InstanceKeeper,
            TorveNiaFlow: StateKeeper,
            openedFrom: String,
        ): TorveNiaComponentFactory =
            TorveNiaComponentFactory(dependencies, TorveNiaWebViewLoaderDependencies, TorveNiaFlow, openedFrom)
    }

    companion object {

        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
