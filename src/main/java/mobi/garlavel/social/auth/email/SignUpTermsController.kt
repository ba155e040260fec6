/*
 * Drives a sign-up terms checkbox. attach installs a change listener, clears the checked and
 * selected states, and fills the label with bold clickable links whose taps reach the Listener:
 * terms, privacy and, when LegalInfoInteractor reports them available, guidelines. Each checked
 * change goes first to Listener.onStateChanged and then to the assignable onCheckedChangeListener.
 * detach clears the label and the change listener and swaps in a no-op callback. isAccepted and
 * showError dereference the checkbox with !!, so they must be called only between attach and
 * detach.
 */
package mobi.garlavel.social.auth.email

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import co.`milavia`.auth.util.AuthHelper
import mobi.garlavel.R
import mobi.garlavel.comments.utils.LinkableMovementMethod
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.messenger.ui.utils.SpannableUtils

class SignUpTermsController(private val listener: Listener) {

    /**
     * Runs after Listener.onStateChanged. detach replaces it with a no-op, so anything assigned
     * before detach is discarded.
     */
    var onCheckedChangeListener: (isChecked: Boolean) -> Unit = InitialStateListener

    /**
     * Non-null only between attach and detach.
     */
    private var checkBox: CheckBox? = null

    private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            listener.onStateChanged(isChecked)
            onCheckedChangeListener(isChecked)
        }
    }

    private fun createSpannedTermsString(context: Context, tosClickReference: () -> Unit,
                                         privacyClickReference: () -> Unit, guidelinesClickReference: () -> Unit): CharSequence {
        val legalPrefix = context.getString(R.string.sign_up_terms_of_service_prefix)
        val legalTerms = context.getString(R.string.sign_up_terms_of_service)
        val legalPrivacyPolicy = context.getString(R.string.sign_up_privacy_notice)
        val spannedString = SpannableStringBuilder(legalPrefix)
                .append(" ")

        // build terms part
        var startLegalPart = spannedString.length
        // The end is taken before appending, so the span covers only the terms text and not the ",
        // " after it. For example, a 10-char prefix plus a space gives start 11, and 5-char terms
        // give end 16.
        var endLegalPart = startLegalPart + legalTerms.length
        spannedString.append(legalTerms).append(", ")
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span but text inserted at
        // the end does not. The clickable and bold spans share the same range.
        SpannableUtils.setSpans(spannedString, startLegalPart, endLegalPart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
            override fun onClick(widget: View) {
                tosClickReference()
            }

            // Left empty so the default link underline and colour are not applied; the StyleSpan
            // supplies the bold.
            override fun updateDrawState(ds: TextPaint) {
            }

        }, StyleSpan(Typeface.BOLD))

        // build privacy policy part
        startLegalPart = spannedString.length
        // The privacy link follows the ", " directly, with no other text in between.
        endLegalPart = startLegalPart + legalPrivacyPolicy.length
        spannedString.append(legalPrivacyPolicy)
        SpannableUtils.setSpans(spannedString, startLegalPart, endLegalPart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
            override fun onClick(widget: View) {
                privacyClickReference()
            }

            override fun updateDrawState(ds: TextPaint) {
            }

        }, StyleSpan(Typeface.BOLD))

        // When guidelines are unavailable, the text ends right after the privacy link. The "and"
        // text is appended outside any span.
        if (LegalInfoInteractor.isGuidelinesAvailable()) {
            // build guidelines part
            val legalAndPart = context.getString(R.string.sign_up_and)
            val legalGuidelines = context.getString(R.string.sign_up_guidelines)
            spannedString.append(legalAndPart)
            startLegalPart = spannedString.length
            endLegalPart = startLegalPart + legalGuidelines.length
            spannedString.append(legalGuidelines)
            SpannableUtils.setSpans(spannedString, startLegalPart, endLegalPart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    guidelinesClickReference()
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            }, StyleSpan(Typeface.BOLD))
        }

        return spannedString
    }

    fun attach(controlledCheckbox: AppCompatCheckBox) {
        // The listener is set before isChecked is reset, so a box that was checked reports false
        // to the Listener.
        controlledCheckbox.setOnCheckedChangeListener(CheckedChangeListener())
        // Clears any error marker left by showError.
        controlledCheckbox.isSelected = false
        controlledCheckbox.isChecked = false
        checkBox = controlledCheckbox
        val context = controlledCheckbox.context
        controlledCheckbox.text = createSpannedTermsString(context, TosClickReference(listener), PrivacyClickReference(listener), GuidelinesClickReference(listener))
        controlledCheckbox.movementMethod = LinkableMovementMethod.instance
    }

    fun detach() {
        onCheckedChangeListener = DetachedStateListener
        // Does nothing when already detached, so repeated calls are harmless.
        checkBox?.run {
            text = null
            setOnCheckedChangeListener(null)
            checkBox = null
        }
    }

    /**
     * Throws if called before attach or after detach.
     */
    val isAccepted: Boolean
        get() = checkBox!!.isChecked

    fun showError(authErrorType: AuthHelper.AuthErrorType) {
        // Any error type except NONE marks the box as selected; NONE clears the mark.
        checkBox!!.isSelected = authErrorType != AuthHelper.AuthErrorType.NONE
    }

    /**
     * Receives link taps and every checked change while attached.
     */
    interface Listener {

        fun onTosClick()

        fun onPrivacyClick()

        fun onGuidelinesClick()

        fun onStateChanged(isAccepted: Boolean)
    }
}
