/*
 * Builds ViewModels through a ViewModelProvider scoped to an activity or fragment, using a factory
 * that calls a lambda supplied by the caller. The saved variants wrap the lambda in an
 * AbstractSavedStateViewModelFactory so it receives the owner's SavedStateHandle, seeded with
 * optional default values. The plain variants use a factory that takes no handle. Because the
 * provider caches one instance per owner and class, the lambda runs only when no T exists yet for
 * that owner, and later calls return the cached instance.
 */
package mobi.garlavel.arch.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

object ViewModelHelper {

    inline fun <reified T : ViewModel> onActivitySaved(
        activity: FragmentActivity,
        defaults: Bundle? = null,
        noinline provider: (SavedStateHandle) -> T
    ): T {
        val viewModelProvider = ViewModelProvider(activity, SavedProviderBaseFactory(activity, defaults, provider))
        return viewModelProvider.get(T::class.java)
    }

    inline fun <reified T : ViewModel> onFragmentSaved(
        fragment: Fragment,
        defaults: Bundle? = null,
        noinline provider: (SavedStateHandle) -> T
    ): T {
        val viewModelProvider = ViewModelProvider(fragment, SavedProviderBaseFactory(fragment, defaults, provider))
        return viewModelProvider.get(T::class.java)
    }

    inline fun <reified T : ViewModel> onActivity(
        activity: FragmentActivity, noinline provider: () -> T
    ): T {
        val viewModelProvider = ViewModelProvider(activity, ProviderBaseFactory(provider))
        return viewModelProvider.get(T::class.java)
    }

    inline fun <reified T : ViewModel> onFragment(
        fragment: Fragment, noinline provider: () -> T
    ): T {
        val viewModelProvider = ViewModelProvider(fragment, ProviderBaseFactory(provider))
        return viewModelProvider.get(T::class.java)
    }

    class ProviderBaseFactory<T>(private val provider: () -> T) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>) = provider() as VM
    }

    class SavedProviderBaseFactory<T>(
        owner: SavedStateRegistryOwner,
        defaults: Bundle?,
        private val provider: (SavedStateHandle) -> T
    ) : AbstractSavedStateViewModelFactory(owner, defaults) {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle) =
            provider(handle) as VM
    }
}
