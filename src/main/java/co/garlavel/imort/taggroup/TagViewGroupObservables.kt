package co.garlavel.imort.taggroup

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Observes all types of interactions with TagViewGroup
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagInteractionObservable(): Observable<TagEvent> = TagInteractionObservable(this)

/**
 * Observes tag click on tag without any tag text
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toNullableTagObservable(): Observable<TagEvent> = NullableTagObservable(this)

/**
 * Observes click on a pair of tags
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagPairObservable(): Observable<TagEvent> = TagPairObservable(this)

/**
 * Observes tag creation
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagInputObservable(): Observable<TagEvent> = TagInputObservable(this)

/**
 * Observes all tag clicks
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagViewObservable(): Observable<TagEvent> = TagViewObservable(this)

/**
 * Observes all types of interactions with TagViewGroup
 */
private class TagInteractionObservable(
    private val view: TagViewGroup
) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return

        // observer.onSubscribe gets the listener before addTagListener, so no tag callback can reach
        // observer.onNext before that call.
        val listener = TagInteractionListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    // Only onTagInteraction is overridden. The other TagListener callbacks keep their interface
    // defaults, so other events are ignored.
    private class TagInteractionListener(
        private val view: TagViewGroup,
        private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        /**
         * Detaches from the view. Without this, the view would keep the listener and observer
         * alive.
         */
        override fun onDispose() {
            view.removeTagListener(this)
        }

        override fun onTagInteraction(
            tagView: TagItemView,
            user: Boolean,
            tag: String
        ) {
            // Callbacks that arrive while isDisposed is true are dropped rather than forwarded.
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView, tag, user))
            }
        }
    }
}

/**
 * Observes click on a pair of tags
 */
private class TagPairObservable(
    private val view: TagViewGroup
) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TagPairListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagPairListener(
        private val view: TagViewGroup,
        private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onDispose() {
            view.removeTagListener(this)
        }

        /**
         * The event carries no user flag, unlike TagInteractionListener's.
         */
        override fun onTagPair(tagView: TagItemView, tag: String) {
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView, tag))
            }
        }
    }
}

/**
 * Observes tag click on tag without any tag text
 */
private class NullableTagObservable(
    private val view: TagViewGroup
) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = NullableTagListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class NullableTagListener(
        private val view: TagViewGroup,
        private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onDispose() {
            view.removeTagListener(this)
        }

        /**
         * A null tag is forwarded as is.
         */
        override fun onNullableTag(tagView: TagItemView, tag: String?) {
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView, tag))
            }
        }
    }
}

/**
 * Observes tag creation
 */
private class TagInputObservable(
    private val view: TagViewGroup
) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TagInputListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagInputListener(
        private val view: TagViewGroup,
        private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onDispose() {
            view.removeTagListener(this)
        }

        /**
         * Only the input text is set. No tag view is attached to this event.
         */
        override fun onTagInput(input: String?) {
            if (!isDisposed) {
                observer.onNext(TagEvent(tagText = input))
            }
        }
    }
}

/**
 * Observes all tag clicks
 */
private class TagViewObservable(
    private val view: TagViewGroup
) : Observable<TagEvent>() {
    override fun subscribeActual(observer: Observer<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TagViewListener(view, observer)
        observer.onSubscribe(listener)
        view.addTagListener(listener)
    }

    private class TagViewListener(
        private val view: TagViewGroup,
        private val observer: Observer<in TagEvent>
    ) : MainThreadDisposable(), TagViewGroup.TagListener {

        override fun onDispose() {
            view.removeTagListener(this)
        }

        override fun onTagView(tagView: TagItemView) {
            if (!isDisposed) {
                observer.onNext(TagEvent(tagView))
            }
        }
    }
}
