/*
 * Base screen for an email form with one action button, which validates the address as it is
 * typed; subclasses supply the hint text and the click behaviour. onCreate inflates the layout
 * through setupLayout, finds the views and wires the field listeners. Every edit, clear or focus
 * change of the field ends in showEmailError, which stores the result, may re-evaluate the button
 * through updateActionState, and sets the field's message and state. The window is marked secure,
 * and view references are dropped in onDestroy.
 */
package mobi.garlavel.profile

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import javax.inject.Inject
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.gnext.x.R
import co.`milavia`.auth.util.AuthHelper as EmailChecker
import co.`milavia`.auth.util.AuthHelper.AuthErrorType as EmailError
import co.`milavia`.bricks.utils.TextInputUtils
import mobi.garlavel.util.ToolbarUtils
import mobi.garlavel.KeyboardController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.view.MultifunctionalEditText
import mobi.garlavel.view.MultifunctionalEditText.State as MessageFieldState

abstract class EmailActionActivity : GarlaVelActivity() {
    @Inject
    lateinit var mKeyboardController: KeyboardController
    @JvmField
    protected var emailEditText: MultifunctionalEditText? = null
    @JvmField
    protected var coordinatorLayout: CoordinatorLayout? = null
    private var toolbar: Toolbar? = null
    private var actionView: TextView? = null

    /**
     * Last validation result; it starts as NULL, which the default updateActionState treats as not
     * valid.
     */
    protected var emailError: EmailError = EmailError.NULL
        private set
    /**
     * Subclasses may override this to add further conditions; the default enables the action only
     * when the stored result is NONE.
     */
    protected open fun updateActionState() {
        setActionEnabled(emailError === EmailError.NONE)
    }

    /**
     * Address passed in by the launching intent under resetPasswordExtra; null when that extra is
     * absent.
     */
    protected val intentEmail: String?
        protected get() = intent.getStringExtra(resetPasswordExtra)

    protected abstract fun getHintMessageId(): Int

    protected open fun setupLayout() {
        setContentView(R.layout.email_action_activity)
    }

    protected abstract fun onActionClick()
    protected fun setActionText(text: String?) {
        if (actionView != null) {
            actionView!!.text = text
        }
    }

    protected fun setActionEnabled(enabled: Boolean) {
        if (actionView != null) {
            actionView!!.isEnabled = enabled
        }
    }

    /**
     * Copies the intent address into the field and moves the cursor after its last character.
     */
    protected fun restoreEmailText() {
        if (emailEditText != null) {
            emailEditText!!.setText(intentEmail)
            emailEditText!!.setSelection(emailEditText!!.text.length)
        }
    }

    private fun setupEmailField() {
        // Whitespace is dropped as it is entered, so it never reaches the checker through typing.
        emailEditText!!.filters = arrayOf<InputFilter>(TextInputUtils.NoWhitespacesInputFilter())
        emailEditText!!.setTextChangeListener(object : MultifunctionalEditText.TextChangeListener {
            override fun onTextEdited(editable: Editable) {
                val emailError = EmailChecker.checkMail(editable.toString())
                showEmailError(emailError, false)
            }

            // On clear the button is disabled directly and the previously stored result is shown
            // again with keepOldState true, so the field shows the hint rather than an error.
            override fun onTextCleared(editable: Editable) {
                setActionEnabled(false)
                showEmailError(emailError, true)
            }
        })
        emailEditText!!.setFocusChangeListener { _, _ ->
            val emailError = EmailChecker.checkMail(emailEditText!!.text.toString())
            // With a focus lock the result is shown in full and the action state is updated;
            // without one, keepOldState is true, only the hint appears, and the button keeps its
            // state.
            showEmailError(emailError, !emailEditText!!.hasFocusLock())
        }
    }

    protected fun setEmailMessage(resId: Int) {
        if (emailEditText != null) {
            emailEditText!!.setMessageText(resId)
        }
    }

    /**
     * keepOldState suppresses both the action update and the error text. For example, INVALID with
     * false gives ERROR state and the format error message, while INVALID with true gives MESSAGE
     * state and the hint. NULL, EMPTY and NONE always show the hint, and any other result is
     * handled like INVALID.
     */
    protected fun showEmailError(error: EmailError, keepOldState: Boolean) {
        this.emailError = error
        if (!keepOldState) {
            updateActionState()
        }
        var textState = MessageFieldState.MESSAGE
        when (error) {
            EmailError.INVALID -> if (keepOldState) {
                textState = MessageFieldState.MESSAGE
                emailEditText!!.setMessageText(getHintMessageId())
            } else {
                textState = MessageFieldState.ERROR
                emailEditText!!.setMessageText(R.string.sign_up_email_format_error)
            }
            EmailError.NULL, EmailError.EMPTY, EmailError.NONE -> {
                textState = MessageFieldState.MESSAGE
                emailEditText!!.setMessageText(getHintMessageId())
            }
            else -> if (keepOldState) {
                textState = MessageFieldState.MESSAGE
                emailEditText!!.setMessageText(getHintMessageId())
            } else {
                textState = MessageFieldState.ERROR
                emailEditText!!.setMessageText(R.string.sign_up_email_format_error)
            }
        }
        emailEditText!!.setState(textState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
        coordinatorLayout = findViewById(R.id.coordinator)
        toolbar = findViewById(R.id.toolbar)
        emailEditText = findViewById(R.id.email)
        // The !! makes a layout without action_view fail at creation instead of on a later click.
        actionView = findViewById<TextView>(R.id.action_view)!!
        actionView!!.setOnClickListener(View.OnClickListener { v: View? -> onActionClick() })
        ToolbarUtils.setToolbar(this, this, toolbar!!)
        setupEmailField()
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        // The listener is removed before the reference is cleared, because it calls back into this
        // activity.
        actionView!!.setOnClickListener(null)
        actionView = null
        coordinatorLayout = null
        toolbar = null
        emailEditText = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val resetPasswordExtra: String = "mobi.garlavel.profile.EmailActionActivity.EMAIL_RESET_PASSWORD_EXTRA"
    }
}
