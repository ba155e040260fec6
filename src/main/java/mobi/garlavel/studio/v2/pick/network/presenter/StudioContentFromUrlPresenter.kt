/*
 * Runs a screen where the user types or pastes a link and imports the media content behind it. On
 * attach it wires Rx streams to views in the view holder: input focus, keyboard state, text
 * changes, the clipboard suggestion and the clear button. The import chain merges the import
 * button, clipboard-suggestion taps and the IME Go action, parses the typed text on the io
 * scheduler, fetches the content, passes it through the restrictions controller and hands the
 * result to goToEditing. isLoading and contentSubscription are shared by back(), the chain's
 * callbacks and detach, so back() can cancel a running import and rebind a fresh chain.
 */
package mobi.garlavel.studio.v2.pick.network.presenter

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.safeDispose
import co.`milavia`.bricks.utils.view.tree.observer.doOnWindowFocusChange
import co.`milavia`.bricks.utils.view.tree.observer.listeners.OnWindowFocusChangeSafeListener
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.Lazy
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.ParseContentUrlInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.pick.main.interactions.StudioContentChoiceInteractions
import mobi.garlavel.studio.v2.pick.network.interactions.MediaContentFetchInteractions
import mobi.garlavel.studio.v2.pick.network.viewmodel.StudioUrlViewModel
import mobi.garlavel.util.observeKeyboard

class StudioContentFromUrlPresenter
@Inject
constructor(
        private val context: Context,
        private val keyboardController: KeyboardController,
        private val studioRestrictionsController: StudioRestrictionsController,
        private val mediaContentFetchInteractions: MediaContentFetchInteractions,
        private val parseContentUrlInteractions: ParseContentUrlInteractions,
        private val studioContentChoiceInteractions: StudioContentChoiceInteractions,
        private val studioAnalyticsManager: StudioAnalyticsManager,
        private val clipboardManager: ClipboardManager,
        private val studioUrlViewModel: Lazy<StudioUrlViewModel>
) : SimpleViewPresenter() {

    // Resolved through Dagger's Lazy on each access; Lazy hands back the same instance after the
    // first get.
    private val urlViewModel: StudioUrlViewModel
        get() = studioUrlViewModel.get()

    // Kept so detachInternal can remove the listener it registered on the view.
    private var windowFocusListener: OnWindowFocusChangeSafeListener? = null
    // Handle of the import chain: replaced by bindUrlImport and cleared by
    // disposeContentSubscription.
    private var contentSubscription: Disposable? = null
    // True from onParseStarted until the chain's next notification or disposal; back() reads it to
    // decide whether a press cancels an import.
    private var isLoading = false

    // getDimension returns a float in pixels; onInputFocusChanged truncates it with toInt when
    // applying padding.
    private val activeEndPadding = context.resources.getDimension(R.dimen.studio_url_end_padding_active)
    private val inactiveEndPadding = context.resources.getDimension(R.dimen.studio_url_end_padding_inactive)

    // Returns true when the press was consumed. A running import wins first: disposing fires
    // onRequestDisposed, which hides the progress and resets isLoading, and bindUrlImport then
    // installs a new chain so later imports still work. Otherwise the press leaves URL input mode
    // if active, and false lets the caller handle it.
    fun back(): Boolean {
        return if (isLoading) {
            disposeContentSubscription()
            bindUrlImport()
            true
        } else if (urlViewModel.isInUrlInputMode) {
            urlViewModel.isInUrlInputMode = false
            true
        } else {
            false
        }
    }

    // Every bind call looks views up with !!, so this must run while the container view exists.
    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        observeUrlMode()
        bindFocusChanges()
        bindUrlImport()
        bindClearButton()
        bindProgressCurtain()
        observeKeyboardState()
        observeUrlText()
        // Refreshes the clipboard suggestion each time the window regains focus, since the
        // clipboard may have changed meanwhile.
        windowFocusListener = view.doOnWindowFocusChange { hasWindowFocus ->
            if(hasWindowFocus) {
                updateClipboardSuggestion()
            }
        }
    }

    // Only these two resources are released here; the other subscriptions went through
    // addDisposable.
    override fun NewBaseControllerViewHolder.detachInternal() {
        windowFocusListener?.removeListener()
        disposeContentSubscription()
    }

    private fun observeUrlMode() {
        urlViewModel.isInUrlModeChanges.subscribe(::onUrlModeChanged).run(::addDisposable)
    }

    private fun bindFocusChanges() {
        val etUrlContent = getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!

        // RxBinding's focusChanges emits the current focus on subscribe, so the clear button and
        // padding are set right away on attach.
        etUrlContent.focusChanges().subscribe { isFocused ->
            onInputFocusChanged(etUrlContent, isFocused)
        }.run(::addDisposable)
    }

    // Gaining focus shows the clear button, opens the keyboard and turns on input mode; losing
    // focus only hides the button and restores the inactive end padding.
    private fun onInputFocusChanged(text: EditText, isFocused: Boolean) {
        ViewUtils.setViewsVisibility(isFocused, getViewHolder().containerView?.findViewById<View>(R.id.ivClearUrl))
        if (isFocused) {
            keyboardController.showKeyboard(text)
            urlViewModel.isInUrlInputMode = true
        }
        text.setPaddingRelative(text.paddingStart, text.paddingTop, if(isFocused) activeEndPadding.toInt() else inactiveEndPadding.toInt(), text.paddingBottom)
    }

    private fun bindUrlImport() {
        val vClipboardBackground = getViewHolder().containerView?.findViewById<View>(R.id.vClipboardBackground)!!
        val tvClipboardTitle = getViewHolder().containerView?.findViewById<View>(R.id.tvClipboardTitle)!!
        val tvClipboardText = getViewHolder().containerView?.findViewById<View>(R.id.tvClipboardText)!!
        // doOnNext pastes the suggestion into the field before the merged event reaches parseUrl,
        // so the parse reads the pasted text.
        val clipboardClicks = Observable.merge(
                vClipboardBackground.clicks(),
                tvClipboardTitle.clicks(),
                tvClipboardText.clicks()
        ).doOnNext(::pasteClipboardText)
        // Disposing the previous chain first keeps a rebind from back() from leaving two chains
        // listening to the same clicks.
        contentSubscription?.safeDispose()

        val tvImport = getViewHolder().containerView?.findViewById<View>(R.id.tvImport)!!
        val etUrlContent = getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!
        // switchMap drops an in-flight parse or fetch when a new trigger arrives. Callbacks after
        // observeOn touch views, so they run on the main thread. An error shows a toast, doOnEach
        // then hides the progress, and retry resubscribes to the click sources.
        contentSubscription = Observable.merge<Any>(
                tvImport.clicks(),
                clipboardClicks,
                etUrlContent.editorActionEvents()
                        .filter(::isGoAction)
        )
                .doOnNext(::onParseStarted)
                .switchMap(::parseUrl)
                .switchMap(::fetchMediaContent)
                .switchMap(::proceedWithContent)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::onParseError)
                .doOnEach(::onRequestEvent)
                .doOnDispose(::onRequestDisposed)
                // resubscribe after an error so the next import attempt is still handled
                .retry()
                .subscribe(::onContentFetched)
    }

    private fun proceedWithContent(content: StudioMediaContent): ObservableSource<StudioMediaContent> {
        return studioRestrictionsController.proceedContent(content, true)
    }

    // StudioException supplies its own message; network failures and any other error map to string
    // resources. For analytics, an UnknownHostException with a null message is reported with the
    // no-internet text as its message, together with the code from StudioErrorConsumer and the
    // field's current text.
    private fun onParseError(e: Throwable) {
        val errorMessage: String? = when (e) {
            is StudioException -> e.message
            is UnknownHostException -> context.getString(R.string.feed_no_internet_error)
            is SocketTimeoutException -> context.getString(R.string.error_connection_timeout)
            else -> context.getString(R.string.studio_gallery_content_url_parce_error)
        }
        NoteController.toasts().showNotification(context, errorMessage)

        val url: String = getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.text.toString()
        studioAnalyticsManager.apply {
            val errorCode = StudioErrorConsumer.getCode(e)
            trackStudioErrorViewed("error", "choose", "parse_content_error", e.message ?: errorMessage.orEmpty(), errorCode, url)
            trackStudioContentChoosed("error", url, "url")
        }
    }

    // Runs for onNext and onError alike, so the progress hides both when content arrives and when
    // the chain fails.
    private fun onRequestEvent(notification: Notification<*>) {
        isLoading = false
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gProgress), false)
    }

    // Covers cancellation through back() or detach, when no notification would reach
    // onRequestEvent.
    private fun onRequestDisposed() {
        isLoading = false
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gProgress), false)
    }

    // Clears the field before navigating so the screen shows an empty input when shown again.
    private fun onContentFetched(content: StudioMediaContent) {
        getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.text = null
        studioContentChoiceInteractions.goToEditing(content)
    }

    // Copies the text already shown in the suggestion rather than reading the clipboard again.
    private fun pasteClipboardText(it: Unit) {
        getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.setText(getViewHolder().containerView?.findViewById<TextView>(R.id.tvClipboardText)!!.text)
    }

    // Only the Go action starts an import; other editor actions pass by.
    private fun isGoAction(it: TextViewEditorActionEvent): Boolean {
        return it.actionId == EditorInfo.IME_ACTION_GO
    }

    // Hides the keyboard, shows the progress group and marks loading before the parse starts.
    private fun onParseStarted(value: Any?) {
        keyboardController.hideKeyboard(getViewHolder().containerView?.findViewById<View>(R.id.etUrlContent))
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gProgress), true)
        isLoading = true
    }

    // The trigger value is ignored; the field's text at the moment of the trigger is what gets
    // parsed, on the io scheduler.
    private fun parseUrl(value: Any): Observable<String> {
        return parseContentUrlInteractions.parse(getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.text.toString())
                .subscribeOn(Schedulers.io())
    }

    private fun fetchMediaContent(
            parsedUrl: String
    ): ObservableSource<StudioMediaContent> {
        return mediaContentFetchInteractions.fetchMediaContent(parsedUrl, false)
    }

    private fun observeKeyboardState() {
        keyboardController.observeKeyboard().subscribe(::clearFocusOnKeyboardClose).run(::addDisposable)
    }

    // Dropping focus when the keyboard closes lets the focus stream hide the clear button and
    // restore the inactive padding.
    private fun clearFocusOnKeyboardClose(isOpened: Boolean) {
        if (!isOpened) {
            getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.clearFocus()
        }
    }

    private fun observeUrlText() {
        getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.textChanges().subscribe(::onUrlTextChanged).run(::addDisposable)
    }

    // textChanges also emits the initial text on subscribe. Empty text hides the import button and
    // recomputes the clipboard suggestion; any text hides the suggestion group.
    private fun onUrlTextChanged(sequence: CharSequence?) {
        val isTextEmpty = sequence.isNullOrEmpty()
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.tvImport), !isTextEmpty)
        if(isTextEmpty) {
            updateClipboardSuggestion()
        } else {
            ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gClipboard), false)
        }
    }

    // Leaving input mode hides the URL layout, clears the field, which in turn hides the import
    // button through onUrlTextChanged, and closes the keyboard.
    private fun onUrlModeChanged(isInInputMode: Boolean) {
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.lUrl), isInInputMode)
        if (!isInInputMode) {
            getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.text = null
            keyboardController.hideKeyboard(getViewHolder().containerView?.findViewById<View>(R.id.etUrlContent))
        }
    }

    // Nulling the field marks that no import chain is active after disposal.
    private fun disposeContentSubscription() {
        contentSubscription?.safeDispose()
        contentSubscription = null
    }

    // Reads only the first item of the primary clip, coerced to text. The suggestion shows only
    // when that text is non-empty and the field is empty, but its label is updated whenever
    // clipboard text exists, so it is ready when the field is later cleared.
    private fun updateClipboardSuggestion() {
        val text = clipboardManager.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
        val isClipboardTextNotEmpty = !text.isNullOrEmpty()
        val urlText = getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.text
        val canShowClipboardSuggestion = isClipboardTextNotEmpty && urlText.isNullOrEmpty()
        ViewUtils.setViewVisibility(getViewHolder().containerView?.findViewById<View>(R.id.gClipboard), canShowClipboardSuggestion)
        if(isClipboardTextNotEmpty) {
            getViewHolder().containerView?.findViewById<TextView>(R.id.tvClipboardText)!!.text = text
        }
    }

    private fun bindClearButton() {
        getViewHolder().containerView?.findViewById<View>(R.id.ivClearUrl)!!.clicks().subscribe(::clearUrlText).run(::addDisposable)
    }

    private fun clearUrlText(it: Unit) {
        getViewHolder().containerView?.findViewById<EditText>(R.id.etUrlContent)!!.text = null
    }

    // Subscribing to clicks with no action installs click listeners, which makes these views
    // clickable so taps on them are consumed instead of reaching views beneath.
    private fun bindProgressCurtain() {
        val vProgressCurtain = getViewHolder().containerView?.findViewById<View>(R.id.vProgressCurtain)!!
        val lUrl = getViewHolder().containerView?.findViewById<View>(R.id.lUrl)!!
        Observable.merge(vProgressCurtain.clicks(), lUrl.clicks())
                .subscribe()
                .run(::addDisposable)
    }
}
