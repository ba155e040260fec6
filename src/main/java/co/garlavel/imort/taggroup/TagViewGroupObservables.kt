package co.garlavel.imort.taggroup

import android.os.Looper
import e10.n_2
import e10.s_2
import f10.a_2
import i10.d_2

/**
 * On a non-main thread this reports an IllegalStateException through observer.onError and returns
 * false. Callers must then return without registering a listener.
 */
private fun checkMainThread(observer: s_2<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.b(d_2.b())
        observer.onError(
            IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
        )

        return false
    }

    return true
}

/**
 * Observes all types of interactions with TagViewGroup
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagInteractionObservable(): n_2<TagEvent> = TagInteractionObservable(this)

/**
 * Observes tag click on tag without any tag text
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toNullableTagObservable(): n_2<TagEvent> = NullableTagObservable(this)

/**
 * Observes click on a pair of tags
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagPairObservable(): n_2<TagEvent> = TagPairObservable(this)

/**
 * Observes tag creation
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagInputObservable(): n_2<TagEvent> = TagInputObservable(this)

/**
 * Observes all tag clicks
 *
 * completed never
 *
 * unsubscription removes listener
 */
fun TagViewGroup.toTagViewObservable(): n_2<TagEvent> = TagViewObservable(this)

/**
 * Observes all types of interactions with TagViewGroup
 */
private class TagInteractionObservable(
    private val view: TagViewGroup
) : n_2<TagEvent>() {
    override fun n1(observer: s_2<in TagEvent>) {
        if (!checkMainThread(observer)) return

        // observer.b gets the listener before addTagListener, so no tag callback can reach
        // observer.a before that call.
        val listener = TagInteractionListener(view, observer)
        observer.b(listener)
        view.addTagListener(listener)
    }

    // Only onTagInteraction is overridden. The other TagListener callbacks keep their interface
    // defaults, so other events are ignored.
    private class TagInteractionListener(
        private val view: TagViewGroup,
        private val observer: s_2<in TagEvent>
    ) : a_2(), TagViewGroup.TagListener {

        /**
         * Detaches from the view. Without this, the view would keep the listener and observer
         * alive.
         */
        override fun a() {
            view.removeTagListener(this)
        }

        override fun onTagInteraction(
            tagView: TagItemView,
            user: Boolean,
            tag: String
        ) {
            // Callbacks that arrive while e() is true are dropped rather than forwarded.
            if (!e()) {
                observer.a(TagEvent(tagView, tag, user))
            }
        }
    }
}

/**
 * Observes click on a pair of tags
 */
private class TagPairObservable(
    private val view: TagViewGroup
) : n_2<TagEvent>() {
    override fun n1(observer: s_2<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TagPairListener(view, observer)
        observer.b(listener)
        view.addTagListener(listener)
    }

    private class TagPairListener(
        private val view: TagViewGroup,
        private val observer: s_2<in TagEvent>
    ) : a_2(), TagViewGroup.TagListener {

        override fun a() {
            view.removeTagListener(this)
        }

        /**
         * The event carries no user flag, unlike TagInteractionListener's.
         */
        override fun onTagPair(tagView: TagItemView, tag: String) {
            if (!e()) {
                observer.a(TagEvent(tagView, tag))
            }
        }
    }
}

/**
 * Observes tag click on tag without any tag text
 */
private class NullableTagObservable(
    private val view: TagViewGroup
) : n_2<TagEvent>() {
    override fun n1(observer: s_2<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = NullableTagListener(view, observer)
        observer.b(listener)
        view.addTagListener(listener)
    }

    private class NullableTagListener(
        private val view: TagViewGroup,
        private val observer: s_2<in TagEvent>
    ) : a_2(), TagViewGroup.TagListener {

        override fun a() {
            view.removeTagListener(this)
        }

        /**
         * A null tag is forwarded as is.
         */
        override fun onNullableTag(tagView: TagItemView, tag: String?) {
            if (!e()) {
                observer.a(TagEvent(tagView, tag))
            }
        }
    }
}

/**
 * Observes tag creation
 */
private class TagInputObservable(
    private val view: TagViewGroup
) : n_2<TagEvent>() {
    override fun n1(observer: s_2<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TagInputListener(view, observer)
        observer.b(listener)
        view.addTagListener(listener)
    }

    private class TagInputListener(
        private val view: TagViewGroup,
        private val observer: s_2<in TagEvent>
    ) : a_2(), TagViewGroup.TagListener {

        override fun a() {
            view.removeTagListener(this)
        }

        /**
         * Only the input text is set. No tag view is attached to this event.
         */
        override fun onTagInput(input: String?) {
            if (!e()) {
                observer.a(TagEvent(inputText = input))
            }
        }
    }
}

/**
 * Observes all tag clicks
 */
private class TagViewObservable(
    private val view: TagViewGroup
) : n_2<TagEvent>() {
    override fun n1(observer: s_2<in TagEvent>) {
        if (!checkMainThread(observer)) return

        val listener = TagViewListener(view, observer)
        observer.b(listener)
        view.addTagListener(listener)
    }

    private class TagViewListener(
        private val view: TagViewGroup,
        private val observer: s_2<in TagEvent>
    ) : a_2(), TagViewGroup.TagListener {

        override fun a() {
            view.removeTagListener(this)
        }

        override fun onTagView(tagView: TagItemView) {
            if (!e()) {
                observer.a(TagEvent(tagView))
            }
        }
    }
}
