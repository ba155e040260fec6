package lookup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher

/**
 * Gives a screen an InstanceKeeper that outlives configuration changes: it lives in the fragment's
 * ViewModelStore and its instances are destroyed when the fragment is finished for good.
 */
object DependencyLookup {

    @JvmStatic
    fun create(fragment: Fragment): InstanceKeeper =
        ViewModelProvider(fragment).get(InstanceKeeperViewModel::class.java).instanceKeeper

    class InstanceKeeperViewModel : ViewModel() {

        val instanceKeeper: InstanceKeeperDispatcher = InstanceKeeperDispatcher()

        override fun onCleared() {
            instanceKeeper.destroy()
        }
    }
}
