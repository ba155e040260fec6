/*
 * Runs the data deletion request screen: it checks the typed email, enables the create button only
 * for a valid one, and on click hides the keyboard, shows a loading dialog and sends the REST
 * request with the screen fragment as target. attachInternal must run first, because every other
 * view method force-unwraps containerView. The public onRequestSuccess, onRequestError,
 * onNetworkError and onActivityResult methods each close the loading dialog. The first two then
 * add a success or fail screen over R.id.fragment, and onActivityResult may resend.
 */
package mobi.garlavel.support.data_deletion

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import co.`milavia`.auth.util.AuthHelper
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.TextInputUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.functions.Consumer

import javax.inject.Inject

import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.fragment.IndeterminateProgressFragment
import mobi.garlavel.privacy.common.CustomTagHandler
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.view.MultifunctionalEditText

/**
 * Fragment-scoped; the injected fragment supplies the child fragment manager for the loading
 * dialog and the target for the request.
 */
@FragmentScope
class CreateDataDeletionRequestPresenter @Inject constructor(
    private val fragment: Fragment,
    private val keyboardController: KeyboardController,
    private val customTagHandler: CustomTagHandler) : SimpleViewPresenter() {

    private companion object {
        /**
         * showLoadingDialog and dismissLoadingDialog find the dialog by this tag, so both must use
         * the same string.
         */
        const val DIALOG_LOADING = "DIALOG_LOADING"
        const val REQUEST_TAG = "REST.REQUEST_DELETION"
    }

    /**
     * Takes Unit so it can be passed straight from the button's click stream.
     */
    private fun hideKeyboardAndSubmit(unit: Unit) {
        keyboardController.hideKeyboard(getViewHolder().containerView?.findViewById(R.id.etEmail))
        sendDeletionRequest()
    }

    /**
     * The presenter belongs to the data deletion request screen, which is the request's target.
     */
    private val requestFragment: CreateDataDeletionRequestFragment?
        get() {
            // Null if the presenter sits in any other fragment; sendDeletionRequest force-unwraps
            // it, so this presenter only works on that screen.
            return fragment as? CreateDataDeletionRequestFragment
        }

    /**
     * Has no effect when no dialog has the tag, so repeated calls do nothing; allowing state loss
     * lets it run after the activity state is saved.
     */
    private fun dismissLoadingDialog() {
        (fragment.childFragmentManager.findFragmentByTag(DIALOG_LOADING) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * The email is read from the field at send time; the whitespace filter set in setupEmailField
     * keeps spaces out of it.
     */
    private fun sendDeletionRequest() {
        showLoadingDialog()
        GarlaVelRestRequest.Account.requestDataDeletion(requestFragment!!, REQUEST_TAG,
            getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.text.toString(),
            DataDeletionRestCallback())
    }

    /**
     * fromType is true while the user is still typing: the button is then left alone and INVALID
     * shows only a blank message. When false, after input ends, the button is enabled only for
     * NONE and INVALID turns the field into an error. Example: if checkMail reports INVALID on
     * input end, the button is disabled, the state becomes ERROR and the format message is shown.
     */
    private fun updateEmailState(type: AuthHelper.AuthErrorType, fromType: Boolean) {
        if (!fromType) {
            enableActionButton(type == AuthHelper.AuthErrorType.NONE)
        }

        val state: MultifunctionalEditText.State
        when (type) {
            // NULL and EMPTY show no error, but since only NONE enables the button, an empty field
            // leaves it disabled without a message.
            AuthHelper.AuthErrorType.NULL, AuthHelper.AuthErrorType.EMPTY, AuthHelper.AuthErrorType.NONE -> {
                state = MultifunctionalEditText.State.MESSAGE
                getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setMessageText("")
            }
            AuthHelper.AuthErrorType.INVALID -> if (fromType) {
                state = MultifunctionalEditText.State.MESSAGE
                getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setMessageText("")
            } else {
                state = MultifunctionalEditText.State.ERROR
                getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setMessageText(R.string.sign_up_email_format_error)
            }
            else -> {
                state = MultifunctionalEditText.State.MESSAGE
                getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setMessageText("")
            }
        }
        getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setState(state)
    }

    /**
     * While text changes, the button is disabled and any error cleared; the email is checked only
     * when input ends.
     */
    private fun setupEmailField() {
        getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setFilters(arrayOf(TextInputUtils.NoWhitespacesInputFilter()))
        getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.addOnInputListener(object : MultifunctionalEditText.OnInputListener {
            override fun onInputInProgress(s: Editable?) {
                enableActionButton(false)
                updateEmailState(AuthHelper.AuthErrorType.NONE, true)
            }

            override fun onInputEnd(s: Editable?) {
                updateEmailState(AuthHelper.checkMail(s.toString()), false)
            }

        })
    }

    private fun showLoadingDialog() {
        IndeterminateProgressFragment.instance(null, false)
            .show(fragment.childFragmentManager, DIALOG_LOADING)
    }

    /**
     * Starts with the button disabled, so nothing can be sent before a valid email is entered.
     */
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        enableActionButton(false)
        setupEmailField()

        val htmlText = context.getString(R.string.request_data_deletion_optout)
        val formattedHtmlText = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
        containerView!!.findViewById<TextView>(R.id.tvDeletionRequestOptOut)!!.text = formattedHtmlText
        // Without LinkMovementMethod, links in the formatted opt-out text would not respond to
        // taps.
        containerView!!.findViewById<TextView>(R.id.tvDeletionRequestOptOut)!!.movementMethod = LinkMovementMethod.getInstance()

        val btnCreateRequest = containerView!!.findViewById<View>(R.id.btnCreateRequest)!!
        // The click subscription is kept in getDisposables() with the presenter's other
        // subscriptions.
        this@CreateDataDeletionRequestPresenter.getDisposables().add(btnCreateRequest.clicks().exSubscribe(Consumer {
            hideKeyboardAndSubmit(it)
        }))
        keyboardController.showKeyboard(getViewHolder().containerView?.findViewById(R.id.etEmail))
        getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.requestFocus()
    }

    fun enableActionButton(isEnabled: Boolean) {
        getViewHolder().containerView!!.findViewById<Button>(R.id.btnCreateRequest)!!.isEnabled = isEnabled
    }

    /**
     * Every result closes the loading dialog; only request code 376 with RESULT_OK sends the
     * request again, which opens a new dialog.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        dismissLoadingDialog()
        if (requestCode == 376) {
            if (resultCode == Activity.RESULT_OK) {
                dismissLoadingDialog()
                sendDeletionRequest()
            }
        }
    }

    fun onNetworkError() {
        dismissLoadingDialog()
    }

    /**
     * The fail screen is added over R.id.fragment without removing this one; its retry callback
     * clears the email field before the fail screen removes itself.
     */
    fun onRequestError() {
        dismissLoadingDialog()
        val fragment = DeletionRequestFailFragment.instance().apply {
            onRetryRunnable = { getViewHolder().containerView!!.findViewById<MultifunctionalEditText>(R.id.etEmail)!!.setText("") }
        }
        this.fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment, fragment, "DeletionRequestSuccessFragment")
            .commit()
    }

    /**
     * Added the same way as the fail screen, on top of the request screen.
     */
    fun onRequestSuccess() {
        dismissLoadingDialog()
        val fragment = DeletionRequestSuccessFragment.instance()
        this.fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment, fragment, "DeletionRequestSuccessFragment")
            .commit()
    }
}
