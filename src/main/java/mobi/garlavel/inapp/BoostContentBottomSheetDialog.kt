/*
 * A full-screen dialog fragment that shows the boost-purchase sheet and passes all of its
 * behaviour to an injected presenter. newInstance packs the content id, price text, free flag,
 * price amount and currency code into the fragment arguments. onViewCreated hands the inflated
 * view and those arguments to the presenter and gives it a dismiss callback, and onDestroyView
 * detaches the presenter. Back presses on the dialog go to the presenter instead of closing it
 * directly.
 */
package mobi.garlavel.inapp

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import co.`milavia`.bricks.utils.bundle.BundleBuilder

import javax.inject.Inject

import mobi.garlavel.R

class BoostContentBottomSheetDialog : DialogFragment() {

    @Inject
    lateinit var presenter: BoostContentDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_GarlaVel_Dialog_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(requireActivity(), theme) {
            /**
             * Not calling super keeps the dialog from closing on its own, so the presenter decides
             * whether to dismiss or collapse the panel.
             */
            override fun onBackPressed() {
                presenter.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.boost_meme_bottom_sheet_layout, container, false)
    }

    override fun onDestroyView() {
        // Detaching before super lets the presenter release listeners and animations while the
        // views still exist.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no arguments were set, so the dialog must be created through newInstance.
        presenter.attach(view, arguments!!)
        // dismissAllowingStateLoss lets purchase or alert callbacks that arrive after the activity
        // saved its state still close the dialog without throwing.
        presenter.dismiss = { dismissAllowingStateLoss() }
    }

    companion object {
        const val ARG_CONTENT_ID = "ARG_CONTENT_ID"
        const val ARG_PRICE = "ARG_PRICE"
        const val ARG_IS_FREE = "ARG_IS_FREE"
        const val ARG_CURRENCY_CODE = "ARG_CURRENCY_CODE"
        const val ARG_PRICE_AMOUNT = "ARG_PRICE_AMOUNT"

        fun newInstance(contentId: String, price: String, isFree: Boolean, priceAmount: Long, currencyCode: String): BoostContentBottomSheetDialog {
            val fragment = BoostContentBottomSheetDialog()
            fragment.arguments = BundleBuilder()
                    .set(ARG_CONTENT_ID, contentId)
                    .set(ARG_PRICE, price)
                    .set(ARG_IS_FREE, isFree)
                    .set(ARG_PRICE_AMOUNT, priceAmount)
                    .set(ARG_CURRENCY_CODE, currencyCode)
                    .bundle
            return fragment
        }
    }
}
