/*
 * Lets a loader be swapped in behind a stable object: load and destroy forward to whatever
 * delegate is currently set.
 */
package ads.headerbidding2

import com.miteza.native_ad.waterfall.NativeWaterfallListener
import com.miteza.native_ad.waterfall.NativeWaterfallLoader
import io.WaterfallError

class DelegatingNativeWaterfallLoader : NativeWaterfallLoader {

    private var loader: NativeWaterfallLoader? = null

    override fun setDelegate(loader: NativeWaterfallLoader?) {
        this.loader = loader
    }

    override fun getDelegate(): NativeWaterfallLoader? {
        return loader
    }

    /**
     * With no delegate set, the listener gets onFailed with a new WaterfallError, so callers
     * always receive a callback.
     */
    override fun load(listener: NativeWaterfallListener) {
        loader?.load(listener)
            ?: listener.onFailed(WaterfallError())
    }

    /**
     * The delegate stays set after destroy, and getDelegate still returns it.
     */
    override fun destroy() {
        getDelegate()?.destroy()
    }
}
