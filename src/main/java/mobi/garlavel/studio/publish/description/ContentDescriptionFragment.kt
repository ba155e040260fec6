package mobi.garlavel.studio.publish.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionHintPresenter
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionPresenter
import mobi.garlavel.studio.publish.description.presenters.ContentDescriptionToolbarPresenter

/**
 * Edits the description of a content: the text field, the hint shown while it is empty and the
 * toolbar action that returns the text to the calling activity. The presenters are made once the
 * view is there: their view model needs the fragment's saved state, restored in onCreate.
 */
class ContentDescriptionFragment : BaseFragment() {

    @Inject
    lateinit var contentDescriptionPresenter: Lazy<ContentDescriptionPresenter>

    @Inject
    lateinit var contentDescriptionHintPresenter: Lazy<ContentDescriptionHintPresenter>

    @Inject
    lateinit var contentDescriptionToolbarPresenter: Lazy<ContentDescriptionToolbarPresenter>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_content_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        contentDescriptionToolbarPresenter.get().attach(view, args)
        contentDescriptionHintPresenter.get().attach(view, args)
        contentDescriptionPresenter.get().attach(view, args)
    }

    override fun onDestroyView() {
        contentDescriptionPresenter.get().detach()
        contentDescriptionHintPresenter.get().detach()
        contentDescriptionToolbarPresenter.get().detach()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ContentDescriptionFragment"
    }
}
