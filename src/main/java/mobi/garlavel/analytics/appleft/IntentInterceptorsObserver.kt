/*
 * Ties registration of the interceptor to a lifecycle. The interceptor is added to IntentsMonitor
 * on start and removed on stop, so app leaves are watched only between those two callbacks. The
 * other overridden callbacks only call their default implementations.
 */
package mobi.garlavel.analytics.appleft

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.extras.os.IntentsMonitor
import javax.inject.Inject

class IntentInterceptorsObserver @Inject constructor(
	private val innerAppLeftInterceptor: InnerAppLeftInterceptor,
	private val intentsMonitor: IntentsMonitor
) : DefaultLifecycleObserver {

	private fun registerInterceptor() {
		intentsMonitor.addInterceptor(innerAppLeftInterceptor)
	}

	private fun unregisterInterceptor() {
		intentsMonitor.removeInterceptor(innerAppLeftInterceptor)
	}

	override fun onStart(owner: LifecycleOwner) {
		registerInterceptor()
	}

	override fun onStop(owner: LifecycleOwner) {
		unregisterInterceptor()
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
	}

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
	}
}
