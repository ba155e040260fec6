/*
 * Hosts a child navigation stack inside a FragmentContainerView whose view id is generated once
 * and carried across recreation in the saved-state bundle. onCreate restores or generates
 * containerId, then installs the factory from getInitialScreen on the child fragment manager, and
 * onCreateView builds the container with that id. The NavigationHolder, built from the id, the
 * child fragment manager and this fragment, is handed to the registry on every resume. The
 * registry is paused on every pause. Subclasses supply the config, the factory and the registry.
 */
package mobi.garlavel.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentFactory
import lazyinit.unsafeLazy
import navconfig.NavigationConfig
import navholder.NavigationRegistry
import navigator.NavigationHolder

abstract class NavigationFragment : Fragment() {

    abstract fun getNavigationConfig(): NavigationConfig
    protected abstract fun getInitialScreen(): FragmentFactory
    protected abstract fun getNavigationRegistry(): NavigationRegistry

    protected open var containerId = -1
    /**
     * Includes the runtime class name, so a subclass gets NAVIGATION_FRAGMENT_STATE_ followed by
     * its own fully qualified class name.
     */
    private val saveStateKey: String
        get() = "NAVIGATION_FRAGMENT_STATE_" + javaClass.name

    /**
     * The holder captures containerId when it is built, and its first read here is in onResume,
     * after onCreate has assigned the id.
     */
    private val navigationHolder = unsafeLazy {
        NavigationHolder(containerId, childFragmentManager, this)
    }

    protected open val navigationHolderValue: NavigationHolder
        get() = navigationHolder.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reuses the saved id after recreation so that child fragments restored by the fragment
        // manager find a container with the same id. A first launch, or a bundle without this
        // entry, gets a freshly generated id.
        containerId = savedInstanceState?.getParcelable<SaveState>(saveStateKey)?.containerId
            ?: View.generateViewId()
        // Set before super.onCreate, which restores child fragments, so that they are instantiated
        // through this factory.
        childFragmentManager.fragmentFactory = getInitialScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContainerView(requireContext()).also {
            it.id = containerId
            it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onPause() {
        super.onPause()
        getNavigationRegistry().pause()
    }

    override fun onResume() {
        super.onResume()
        getNavigationRegistry().resume(navigationHolderValue)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(saveStateKey, SaveState(containerId))
    }

    companion object

    /**
     * Parcels only containerId, and equality and the hash also depend on that one field alone.
     */
    protected class SaveState(val containerId: Int) : Parcelable {

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is SaveState -> false
                else -> containerId == other.containerId
            }
        }

        override fun hashCode(): Int {
            return containerId.hashCode()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(containerId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "SaveState(containerId=$containerId)"
        }

        companion object CREATOR : Parcelable.Creator<SaveState> {
            /**
             * Reads the single int that writeToParcel writes, so both sides must keep the same
             * order.
             */
            override fun createFromParcel(parcel: Parcel): SaveState {
                return SaveState(
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SaveState?> {
                return arrayOfNulls(size)
            }
        }

    }
}
