package mobi.garlavel.studio.v2.importing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.studio.v2.importing.presenter.StudioImportPresenter

/**
 * Imports a media shared into the app (a local file or a link) and opens the editor with it. The
 * screen only shows the progress of the import.
 */
class StudioImportFragment : BaseFragment() {

    @Inject
    lateinit var studioImportPresenter: StudioImportPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_studio_import, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold the media under IMPORT_MEDIA_KEY.
        studioImportPresenter.attach(view, requireArguments())
    }

    override fun onDestroyView() {
        studioImportPresenter.detach()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = studioImportPresenter.back()

    companion object {
        const val TAG = "StudioImportFragment"

        const val IMPORT_MEDIA_KEY = "mobi.garlavel.studio.v2.importing.StudioImportFragment.IMPORT_MEDIA_KEY"
    }
}
