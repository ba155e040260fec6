/*
 * Supplies the view and presenter the overlay controller asks for by tag; because it recognizes
 * none, showOverlay fails at createView before any view is added or the UX state frozen.
 */
package mobi.garlavel.gallery.tutorials.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.arch.view.Presenter

/**
 * Tutorial factory that supports no tags: every call throws [IllegalArgumentException].
 */
class SimpleTutorialFactory @Inject constructor() {

    fun createPresenter(tag: String): Presenter {
        throw IllegalArgumentException("Unsupported tag=$tag")
    }

    fun createView(inflater: LayoutInflater, container: ViewGroup?, tag: String): View {
        throw IllegalArgumentException("Unsupported tag=$tag")
    }

    companion object
}
