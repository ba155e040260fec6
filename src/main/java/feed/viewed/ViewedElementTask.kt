package feed.viewed

import rx.wrapRequest
import task.ActionTask

class ViewedElementTask(
    private val repository: ViewedElementRepository
) : ActionTask<Unit>() {

    /**
     * The id goes to the observer as well as to the request.
     */
    fun submit(id: String) {
        wrapRequest(repository.markViewed(id))
            .J0(h10.a_2.c())
            .e(createObserver(id))
    }
}
