/*
 * Turns any auth result into a single -1 signal on authResult, then resets itself for the next
 * result.
 */
package mobi.garlavel.social.auth.home

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthResultManager @Inject constructor() : Consumer<Any> {
    private var resultSubject: PublishSubject<Int> = PublishSubject.create()
    lateinit var authResult: Observable<Int>
        private set

    init {
        replaceSubject(PublishSubject.create())
    }

    private fun replaceSubject(subject: PublishSubject<Int>) {
        resultSubject = subject
        authResult = resultSubject.share()
    }

    /**
     * The current subject emits -1 and then completes, so existing subscribers finish. A new
     * subject and shared observable replace it, and later listeners must read authResult again to
     * hear the next result.
     */
    override fun accept(t: Any?) {
        resultSubject.onNext(-1)
        resultSubject.onComplete()
        replaceSubject(PublishSubject.create())
    }
}
