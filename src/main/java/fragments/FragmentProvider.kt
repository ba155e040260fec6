package fragments

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Builds one fragment class, for fragments that take constructor arguments and so can only be
 * made through a FragmentFactory.
 */
abstract class FragmentProvider<T : Fragment>(
    @get:JvmName("fragmentKClass")
    val fragmentClass: KClass<T>
) {

    /**
     * A new fragment on every call.
     */
    abstract fun create(): Fragment

    fun getFragmentClass(): KClass<T> = fragmentClass

    fun createFragment(): Fragment = create()
}
