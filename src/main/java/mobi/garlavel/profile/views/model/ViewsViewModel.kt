/*
 * Loads the views feed through ViewsRepository and delivers it on the main thread to the observer
 * found for a tag, whose LiveData a screen reads through getViewsFeed with the same tag, such as
 * the gallery or thumbs tag.
 */
package mobi.garlavel.profile.views.model

import androidx.lifecycle.LiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.arch.view.model.ObserversViewModel
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.rest.content.GarlaVelFeed

@FragmentScope
class ViewsViewModel(private val repository: ViewsRepository) : ObserversViewModel<GarlaVelFeed>() {

    fun getViewsFeed(tag: String): LiveData<Resource<GarlaVelFeed>> {
        return getOrCreateObserver(tag).liveData
    }

    /**
     * Each call starts a new subscription, and prev and next pass unchanged to the repository.
     */
    fun loadViewsFeed(tag: String, prev: String?, next: String?) {
        val liveDataObserver = getOrCreateObserver(tag)
        repository.getUserViews(prev, next)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(liveDataObserver)
    }

    companion object {
        const val VIEWED_GALLERY_TAG = "VIEWED_GALLERY_TAG"
        const val VIEWED_THUMBS_TAG = "VIEWED_THUMBS_TAG"
    }
}
