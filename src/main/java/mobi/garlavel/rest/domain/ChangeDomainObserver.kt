package mobi.garlavel.rest.domain

import io.reactivex.Observable

/**
 * Tells its listeners when the API domain changes, so the REST clients built for the old one are
 * rebuilt.
 */
interface ChangeDomainObserver {

    fun addDomainChangeListener(listener: DomainChangeListener)

    fun removeDomainChangeListener(listener: DomainChangeListener)

    fun interface DomainChangeListener {
        fun onDomainChanged()
    }
}

/**
 * Emits Unit on every domain change while subscribed; the listener is removed on dispose.
 */
fun ChangeDomainObserver.observeRx(): Observable<Unit> = Observable.create { emitter ->
    val listener = ChangeDomainObserver.DomainChangeListener { emitter.onNext(Unit) }
    addDomainChangeListener(listener)
    emitter.setCancellable { removeDomainChangeListener(listener) }
}
