/*
 * Gives presenters one CompositeDisposable that subclasses fill through three helpers, all
 * delegating to addToDisposable. detach clears it, disposing every subscription added while the
 * presenter was attached.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import mobi.garlavel.arch.view.Presenter

abstract class BasePresenter : Presenter {
    private val disposables: CompositeDisposable = CompositeDisposable()

    protected fun Disposable.addDisposable(): Disposable = this.addToDisposable(disposables)
    @JvmName("addDisposableOf")
    protected fun addDisposable(disposable: Disposable): Disposable = disposable.addToDisposable(disposables)
    protected fun Disposable.addTo(): Disposable = this.addToDisposable(disposables)
    protected fun getDisposables() = disposables

    @CallSuper
    override fun attach(view: View, args: Bundle) {}

    @CallSuper
    override fun detach() {
        // clear rather than dispose keeps the container usable, so a later attach can add
        // subscriptions again.
        disposables.clear()
    }
}
