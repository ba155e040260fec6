package lifecycle

import androidx.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.Lifecycle
import lifecycles.LifecycleUtils

/**
 * The lifecycle of this owner (a fragment's view lifecycle owner, say) as the MVI controllers take it.
 */
fun LifecycleOwner.toViewLifecycle(): Lifecycle = LifecycleUtils.lifecycleOf(lifecycle)
