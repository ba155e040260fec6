/*
 * Builds or reuses the webview store and connects its state to state saving. getStore looks the
 * store up in the instance keeper and creates it only when it is absent. It then registers a
 * supplier so that the current state is saved under the store's class name. A newly created store
 * restores the state consumed under that same name, or else starts from the url provider's url,
 * with progress on and no error.
 */
package torvenia.store

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import coroutines.CoroutineDispatchers
import feature.webview.UrlProvider

class TorveNiaStoreProvider(
    private val storeFactory: StoreFactory,
    private val dispatchersProvider: CoroutineDispatchers,
    private val torveNiaParamsProxy: UrlProvider,
    private val stateKeeper: StateKeeper,
    private val instanceKeeper: InstanceKeeper,
) {
    fun getStore(): TorveNiaStore {
        val name = TorveNiaStore::class.java.name
        // The store survives in the instance keeper; its state is saved under the store's class name
        return instanceKeeper.getStore(TorveNiaStoreImpl::class) {
            TorveNiaStoreImpl(this, TorveNiaStore::class.java.name)
        }.apply {
            stateKeeper.register(name, TorveNiaStore.State.serializer()) { state }
        }
    }

    /**
     * All Store behaviour is delegated to the factory-made store, and the initial state is worked
     * out once, when this object is constructed.
     */
    private class TorveNiaStoreImpl(provider: TorveNiaStoreProvider, name: String) :
        TorveNiaStore,
        Store<TorveNiaStore.Intent, TorveNiaStore.State, Unit> by provider.storeFactory.create(
            name = TorveNiaStore::class.qualifiedName,
            initialState = provider.stateKeeper.consume(name, TorveNiaStore.State.serializer()) ?: TorveNiaStore.State(
                url = provider.torveNiaParamsProxy.url,
                isInProgress = true,
                errorOccurred = false
            ),
            bootstrapper = SimpleBootstrapper(),
            executorFactory = { IntentExecutor(provider.dispatchersProvider) },
            reducer = StoreReducer
        )
}
