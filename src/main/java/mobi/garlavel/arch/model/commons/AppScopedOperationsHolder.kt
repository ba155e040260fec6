/*
 * Keeps one shared, in-flight Observable per string tag so that later subscribers join the same
 * work instead of starting it again. put wraps a new source with a ConnectableStrategy, which by
 * default replays the last item. The stream connects on its first subscriber, stores the upstream
 * Disposable, and removes its entry when the source terminates or is disposed. Every public method
 * locks the same map, and put returns the existing stream when the tag is already running.
 */
package mobi.garlavel.arch.model.commons

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.arch.model.OperationsHolder

@Singleton
class AppScopedOperationsHolder @Inject constructor() : OperationsHolder {
    private val operations = HashMap<String, OperationStorage>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(tag: String): Observable<T> {
        return synchronized(operations) {
            operations[tag]?.operation as? Observable<T>
                ?: throw IllegalArgumentException("Operation with tag=${tag} is not running")
        }
    }

    override fun <T> put(tag: String, observable: Observable<T>): Observable<T> {
        return put(tag, observable, ReplayStrategy())
    }

    fun <T> put(tag: String, observable: Observable<T>, strategy: ConnectableStrategy): Observable<T> {
        return synchronized(operations) {
            // When the tag is already running, the new observable and strategy are ignored and the
            // first stream is returned.
            if (!isRunning(tag)) {
                startOperation(tag, observable, strategy)
            }
            get(tag)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> safeGet(tag: String): Observable<T>? {
        return synchronized(operations) { if (isRunning(tag)) get(tag) else null }
    }

    override fun cancel(tag: String) {
        synchronized(operations) { operations.remove(tag)?.disposable?.dispose() }
    }

    override fun isRunning(tag: String): Boolean {
        return synchronized(operations) { operations.containsKey(tag) }
    }

    override fun clear() {
        synchronized(operations) {
            // Keys are copied because cancel removes entries mid-loop.
            operations.keys.toList().forEach {
                cancel(it)
            }
        }
    }

    private fun <T> startOperation(
        tag: String,
        observable: Observable<T>,
        strategy: ConnectableStrategy
    ) {
        // doFinally drops the entry on completion, error or disposal, and casting to Any lets one
        // map hold streams of every type.
        val operation = strategy.toConnectable(
            observable
                .doFinally { cancel(tag) }
                .cast(Any::class.java)
        )
            .autoConnect(1) { disposable ->
                synchronized(operations) {
                    operations[tag]?.disposable = disposable
                }
            }
        operations[tag] = OperationStorage(operation)
    }

    private data class OperationStorage(val operation: Observable<Any>) {
        var disposable: Disposable? = null
    }
}
