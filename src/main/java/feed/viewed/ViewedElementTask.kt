/*
 * Sends a viewed mark for an id and delivers the result on the Android main thread to that id's
 * observer.
 */
package feed.viewed

import rx.wrapRequest
import task.ActionTask

class ViewedElementTask(
    private val repository: ViewedElementRepository
) : ActionTask<Unit>() {

    fun submit(id: String) {
        wrapRequest(repository.markViewed(id))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(createObserver(id))
    }
}
