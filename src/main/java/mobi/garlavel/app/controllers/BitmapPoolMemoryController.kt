/*
 * Releases memory held by the shared bitmap pool. It clears the pool when the app's UI lifecycle
 * pauses, on low-memory events, and when an activity's newly created fragment switches between
 * gallery and non-gallery screens. It also forwards trim levels to the pool. onAppCreated
 * subscribes the pause observer and the memory listener once per process, while attachActivity
 * must be called for each activity whose fragments should be watched. The fragment callbacks read
 * and write the controller's galleryVisible flag.
 */
package mobi.garlavel.app.controllers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.system.memory.IMemoryEventsObserver
import mobi.garlavel.analytics.system.memory.OnMemoryEventsListener
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery_new.NewGalleryFragment

@Singleton
class BitmapPoolMemoryController @Inject constructor(
    private val serviceLocator: AppServiceLocator,
    private val bitmapPoolProvider: BitmapPoolProvider,
    private val memoryEventsObserver: IMemoryEventsObserver
) {
    private val memoryListener = BitmapPoolMemoryTrimListener(bitmapPoolProvider)
    private val fragmentCallbacks = GalleryFragmentCallbacks(this)
    /**
     * Starts true, so if the first fragment created is not a gallery, the pool is cleared.
     */
    private var galleryVisible: Boolean = true

    /**
     * The getter builds a new observer object on every read, so each onAppCreated call subscribes
     * a distinct instance.
     */
    private val lifecycleObserver: DefaultLifecycleObserver
        get() = object : DefaultLifecycleObserver {

            override fun onPause(owner: LifecycleOwner) {
                bitmapPoolProvider.bitmapPool.clearMemory()
            }
        }

    fun attachActivity(activity: FragmentActivity) {
        // Passing false means fragments nested inside other fragments are not reported; only this
        // manager's own fragments count.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    fun onAppCreated() {
        serviceLocator.uiAppLifecycleOwner.subscribeOnLifecycleEvents(lifecycleObserver)
        memoryEventsObserver.subscribe(memoryListener)
    }

    private class GalleryFragmentCallbacks(private val controller: BitmapPoolMemoryController) :
        FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            // Example: the last created fragment was a gallery (flag true) and a settings fragment
            // is created (false), so the values differ and the pool is cleared; two non-gallery
            // fragments in a row leave it alone.
            val isGalleryVisible = f is GalleryFragment || f is NewGalleryFragment
            if (isGalleryVisible != controller.galleryVisible) {
                controller.bitmapPoolProvider.bitmapPool.clearMemory()
            }
            controller.galleryVisible = isGalleryVisible
        }
    }

    private class BitmapPoolMemoryTrimListener(private val bitmapPoolProvider: BitmapPoolProvider) : OnMemoryEventsListener {

        override fun onLowMemory() {
            bitmapPoolProvider.bitmapPool.clearMemory()
        }

        override fun onTrimMemory(level: Int) {
            // The raw level is passed through unchanged, so the pool itself decides how much to
            // drop.
            bitmapPoolProvider.bitmapPool.trimMemory(level)
        }
    }
}
