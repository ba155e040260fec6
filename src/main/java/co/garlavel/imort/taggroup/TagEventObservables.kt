/*
 * Adapts single TagViewGroup callbacks into RxJava observables, one class per callback. Once
 * checkMainThread passes, each subscription gives the observer a Listener as its disposable and
 * registers that listener on the group; disposing removes it again. Events pass only while the
 * subscription is not disposed, and none of these observables calls onComplete or onError after
 * subscribing.
 */
package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Observables of single TagViewGroup callbacks: each subscription adds a listener that is removed
 * on dispose, and never completes.
 */
internal class TagClickedObservable(private val view: TagViewGroup) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return
        val listener = object : Listener(view) {
            override fun onTagClicked(clickedTag: TagView, text: String) {
                // TagViewGroup sends onTagClicked only while it is editable; clicks in show-only
                // mode go to onTagClick, which this listener does not handle.
                if (!isDisposed) observer.onNext(TagEvent(clickedTag, text))
            }
        }
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }
}

internal class TagDeleteObservable(private val view: TagViewGroup) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return
        val listener = object : Listener(view) {
            override fun onTagDeleted(tag: TagView, tagText: String) {
                if (!isDisposed) observer.onNext(TagEvent(tag, tagText))
            }
        }
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }
}

internal class TagEditObservable(private val view: TagViewGroup) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return
        val listener = object : Listener(view) {
            override fun onTagEdit(text: String?) {
                // onTagEdit gives only the input text, which may be null, so the event carries no
                // tag view.
                if (!isDisposed) observer.onNext(TagEvent(tagText = text, isUser = true))
            }
        }
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }
}

internal class TagEditFinishedObservable(private val view: TagViewGroup) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return
        val listener = object : Listener(view) {
            override fun onTagEditFinished(editedTag: TagView) {
                // TagViewGroup calls this after completeInput, which has already cleared any
                // non-blank input, so the text read here is then empty.
                if (!isDisposed) observer.onNext(TagEvent(editedTag, editedTag.text?.toString(), true))
            }
        }
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }
}

internal class TagAddObservable(private val view: TagViewGroup) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return
        val listener = object : Listener(view) {
            override fun onTagAdded(tag: TagView, canBeEdited: Boolean, text: String) {
                // canBeEdited is true only for tags made from the input and false for those added
                // by code.
                if (!isDisposed) observer.onNext(TagEvent(tag, text, canBeEdited))
            }
        }
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }
}

/**
 * Removes itself from the view when disposed.
 */
private abstract class Listener(private val view: TagViewGroup) : MainThreadDisposable(), TagViewGroup.TagListener {
    /**
     * MainThreadDisposable runs onDispose on the main thread, where the listener can be removed
     * from the view.
     */
    override fun onDispose() {
        view.removeTagListener(this)
    }
}
