package components

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * A fragment a dependency graph builds itself (with its dependencies passed in) instead of the
 * FragmentManager's default no-argument construction.
 */
interface FragmentEntry {

    fun fragmentClass(): KClass<out Fragment>

    fun createFragment(): Fragment

    /**
     * The entry of a graph that builds no fragment itself: it stands for the base class, which is
     * never instantiated, so every real fragment class falls through to the default construction.
     */
    object None : FragmentEntry {
        override fun fragmentClass(): KClass<out Fragment> = Fragment::class

        override fun createFragment(): Fragment =
            throw IllegalStateException("No fragment is built by this graph")
    }
}
