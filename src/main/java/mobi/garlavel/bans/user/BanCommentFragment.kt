/*
 * Shows the banned comment inside the ban popup. Once the view exists, the injected
 * BanCommentViewController is attached with this fragment and its arguments, which may be null,
 * and it is detached before the view goes. The controller reaches BanCommentViewModel through
 * getViewModel; the injected factory creates the model, scoped to this fragment, so it outlives
 * view rebuilds.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.extras.fragment.BaseFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.ViewModelContainer

/**
 * The preview of the banned comment in the ban popup; the popup passes the ban in the arguments
 * under [BanPopupController.ARG_BAN].
 */
class BanCommentFragment : BaseFragment(), ViewModelContainer<BanCommentViewModel> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banCommentViewController: BanCommentViewController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ban_comment_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banCommentViewController.attach(this, arguments)
    }

    override fun onDestroyView() {
        banCommentViewController.detach()
        super.onDestroyView()
    }

    /**
     * Each call returns the same fragment-scoped instance.
     */
    override fun getViewModel(): BanCommentViewModel =
        ViewModelProvider(this, viewModelFactory).get(BanCommentViewModel::class.java)
}
