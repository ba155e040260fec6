package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Creates a fragment through the builder registered for its exact class; other classes are
 * created by the default FragmentFactory.
 */
open class BaseFragmentBuilderFactory(
    private val builders: Set<FragmentProvider<*>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        val builder = builders.find { it.getFragmentClass().java == fragmentClass }
        return builder?.createFragment() ?: super.instantiate(classLoader, className)
    }
}
