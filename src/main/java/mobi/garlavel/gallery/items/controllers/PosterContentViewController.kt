package mobi.garlavel.gallery.items.controllers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.items.controllers.poster.PosterImagePresenter

/**
 * Shows a downloaded poster image (tiled or sliced) through the presenter that fits its type.
 */
class PosterContentViewController @Inject constructor(
    dependencies: GarlaVelLoaderDependencies,
    private val posterImageProvider: PosterImagePresenter.Provider
) : GarlaVelLoaderViewController<Any>(dependencies) {

    private var contentContainer: View? = null
    private var imageView: ImageView? = null
    private var posterPresenter: PosterImagePresenter? = null

    override fun getLayoutId(): Int = R.layout.gallery_old_poster

    override fun getContentView(): View? = imageView

    override fun getContainerView(): View? = contentContainer

    override fun isContentLoaded(): Boolean = imageView?.drawable != null

    // The views are looked up before the base attach, which reaches them through the getters.
    override fun attach(view: View) {
        contentContainer = view.findViewById(R.id.contentContainer)
        imageView = view.findViewById(R.id.image)
        super.attach(view)
    }

    // The presenter is cleared and dropped while the views are still there; the next load
    // creates a new one.
    override fun detach() {
        posterPresenter?.let { presenter ->
            imageView?.let { presenter.clear(it) }
            presenter.detach()
        }
        posterPresenter = null
        progressView?.visibility = View.GONE
        imageView?.visibility = View.GONE
        super.detach()
        contentContainer = null
        imageView = null
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        posterPresenter?.isAppeared = appeared
    }

    // A null result is an error; nothing is placed then.
    override fun onLoadSuccess(data: Any?) {
        if (data != null) {
            showPoster(data)
        } else {
            setState(ErrorState(null, "image object not found"))
        }
    }

    // The presenter is made once per attach and takes the current appeared state at once.
    private fun showPoster(image: Any) {
        val container = contentContainer ?: return
        val target = imageView ?: return
        val presenter = posterPresenter ?: posterImageProvider.get(image).also {
            it.attach(container, Bundle.EMPTY)
            it.isAppeared = isAppeared
            posterPresenter = it
        }
        presenter.place(target, image)
        setState(ShownState)
    }
}
