package fragments

import androidx.fragment.app.Fragment

/**
 * A FragmentFactory that builds each fragment class one of its providers is for through that
 * provider, and every other class the default way.
 */
open class FragmentFactory(
    private val builders: Set<FragmentProvider<*>>
) : androidx.fragment.app.FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        val builder = builders.firstOrNull { it.fragmentClass.java == fragmentClass }
        return builder?.createFragment() ?: super.instantiate(classLoader, className)
    }
}
