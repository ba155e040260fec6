package mobi.garlavel.dialog

import android.app.Activity
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.view.menu.MenuItem
import mobi.garlavel.view.menu.MenuRecyclerViewAdapter

/**
 * Creates AlertDialogs as the rx chain: emits the result and completes when dialog is closed.
 */
@ActivityScope
public class AlertDialogRxFactory @Inject constructor(private val activity: Activity) {

    /**
     * Creates message with 1 action button
     *
     * @param message message text
     * @param buttonTitle button title res id
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable
     */
    public fun createOneButtonSimpleDialog(
            message: String,
            @StringRes buttonTitle: Int,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Unit> {
        val buttonText: String = activity.getString(buttonTitle)
        // A null title leaves the dialog without a title.
        return createOneButtonSimpleDialog(message, buttonText, null, postCreateDialogAction)
    }

    /**
     * Creates message with 1 action button
     *
     * @param messageId message res id
     * @param buttonTitle button title res id
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable
     */
    public fun createOneButtonSimpleDialog(
            @StringRes messageId: Int,
            @StringRes buttonTitle: Int,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Unit> {
        // Both strings are resolved before the dialog is built, so an unknown id throws here
        // rather than on subscription.
        val message: String = activity.getString(messageId)
        val buttonText: String = activity.getString(buttonTitle)
        return createOneButtonSimpleDialog(message, buttonText, null, postCreateDialogAction)
    }

    /**
     * Creates message with 1 action buttons
     *
     * @param messageId message res id
     * @param buttonTitle button title res id
     * @param titleId dialog title res id
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable
     */
    public fun createOneButtonSimpleDialog(
            @StringRes messageId: Int,
            @StringRes buttonTitle: Int,
            @StringRes titleId: Int,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Unit> {
        val message: String = activity.getString(messageId)
        val buttonText: String = activity.getString(buttonTitle)

        return createOneButtonSimpleDialog(message, buttonText, activity.getString(titleId), postCreateDialogAction)
    }

    /**
     * Creates message with 1 action button
     *
     * @param message message text
     * @param buttonTitle button text
     * @param title dialog title
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable
     */
    public fun createOneButtonSimpleDialog(
            message: String,
            buttonTitle: String,
            title: String? = null,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Unit> {

        // This subject is created once per call, so subscribing twice shows the same dialog again.
        // A subscriber arriving after completion receives only onComplete.
        val emitter = BehaviorSubject.create<Unit>()
        val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonTitle) { _, _ -> emitter.onNext(Unit) }
                .create()
        // Every dismissal ends the stream, whether by button, back press, outside touch or
        // disposal. A cancel with no click completes without emitting.
        dialog.setOnDismissListener { emitter.onComplete() }

        // The dialog is shown only on subscription, so nothing appears until subscribe. A click
        // emits first and the dismissal that follows completes the stream. The lambda runs after
        // show() because the dialog's views, such as its buttons, exist only once it has been
        // shown. If the lambda throws, the subscriber gets onError.
        return emitter.doOnSubscribe {
            dialog.show()
            postCreateDialogAction(dialog)
        }.subscribeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialog.dismiss() }
    }

    /**
     * Creates an item list dialog
     *
     * @param title dialog title
     * @param itemsStringArray CharSequence array of items
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable which emits selected item index or error when postCreateAction was throw something
     */
    public fun createSimpleArrayDialog(
            @StringRes title: Int,
            itemsStringArray: Array<CharSequence>,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Int> {

        // The emitted value is the position of the tapped entry in itemsStringArray, starting at
        // 0.
        val emitter = BehaviorSubject.create<Int>()
        val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(itemsStringArray) { _, item -> emitter.onNext(item) }
                .create()
        dialog.setOnDismissListener { emitter.onComplete() }

        return emitter.doOnSubscribe {
            dialog.show()
            postCreateDialogAction(dialog)
        }.subscribeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialog.dismiss() }
    }

    /**
     * Creates an item list dialog
     *
     * @param title dialog title
     * @param itemsStringArray array of items
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable which emits selected item index or error when postCreateAction was throw something
     */
    public fun createSimpleArrayDialog(
            @StringRes title: Int,
            @ArrayRes itemsStringArray: Int,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Int> {

        val emitter = BehaviorSubject.create<Int>()
        val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(itemsStringArray) { _, item -> emitter.onNext(item) }
                .create()
        dialog.setOnDismissListener { emitter.onComplete() }

        return emitter.doOnSubscribe {
            dialog.show()
            postCreateDialogAction(dialog)
        }.subscribeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialog.dismiss() }
    }

    /**
     * Creates an item list dialog
     *
     * @param itemsStringArray array of items
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable which emits selected item index or error when postCreateAction was throw something
     */
    public fun createSimpleArrayDialog(
            @ArrayRes itemsStringArray: Int,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Int> {

        val emitter = BehaviorSubject.create<Int>()
        val dialog = AlertDialog.Builder(activity)
                .setItems(itemsStringArray) { _, item -> emitter.onNext(item) }
                .create()
        dialog.setOnDismissListener { emitter.onComplete() }

        return emitter.doOnSubscribe {
            dialog.show()
            postCreateDialogAction(dialog)
        }.subscribeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialog.dismiss() }
    }

    /**
     * Creates simple alert dialog with message and two(positive/negative) answer options
     *
     * @param messageId dialog message res id
     * @param positiveTitle positive title res id
     * @param negativeTitle negative title res id
     * @param title dialog title
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable which emits user choice or errow if postCreateAction throws something
     */
    public fun createSimpleDialog(
            @StringRes messageId: Int,
            @StringRes positiveTitle: Int,
            @StringRes negativeTitle: Int,
            title: String? = null,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Boolean> {

        val message = activity.getString(messageId)
        val positiveText = activity.getString(positiveTitle)
        val negativeText = activity.getString(negativeTitle)

        return createSimpleDialog(message, positiveText, negativeText, title, postCreateDialogAction)
    }

    /**
     * Creates simple alert dialog with message and two(positive/negative) answer options
     *
     * @param message dialog message
     * @param positiveTitle positive title
     * @param negativeTitle negative title
     * @param title dialog title
     * @param postCreateDialogAction lambda which applied to dialogs
     *
     * @return rx observable which emits user choice or errow if postCreateAction throws something
     */
    public fun createSimpleDialog(
            message: String,
            positiveTitle: String,
            negativeTitle: String,
            title: String? = null,
            postCreateDialogAction: (AlertDialog) -> Unit = {}
    ): Observable<Boolean> {

        val emitter: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
        val dialog = AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(positiveTitle) { _, _ -> emitter.onNext(true) }
                .setNegativeButton(negativeTitle) { _, _ -> emitter.onNext(false) }
                .create()
        // Positive emits true and negative emits false. Closing without either button completes
        // with no value.
        dialog.setOnDismissListener { emitter.onComplete() }

        return emitter.doOnSubscribe {
            dialog.show()
            postCreateDialogAction(dialog)
        }.subscribeOn(AndroidSchedulers.mainThread())
                .doOnDispose { dialog.dismiss() }
    }

    /**
     * Create menu where items will be set by [MenuRecyclerViewAdapter]
     *
     * @param menu list of [MenuItem]
     * @return rx observable which contains before clicked [MenuItem] and close event without items
     */
    public fun <T : MenuItem> createMenuBottomSheetDialog(menu: List<T>): Observable<T> {
        // A new sheet is built for every subscriber. Unlike the AlertDialog methods there is no
        // subscribeOn here, so this must be subscribed on the main thread.
        return Observable.create<T> {
            val dialog = BottomSheetDialog(activity)
            // Disposing the subscription closes the sheet. The resulting onComplete then goes to a
            // disposed emitter and is ignored.
            it.setCancellable { dialog.dismiss() }
            // The root of menu_view must be a RecyclerView, or this cast throws. A null root is
            // passed because setContentView attaches the view to the sheet.
            val view: RecyclerView = activity.layoutInflater.inflate(R.layout.menu_view, null, false) as RecyclerView
            view.adapter = MenuRecyclerViewAdapter(menu) { selectedItem ->
                dialog.dismiss()
                // dismiss() above delivers its listener through the dialog's handler, so this item
                // still reaches the subscriber before the onComplete from the dismiss listener.
                it.onNext(selectedItem)
            }
            dialog.setContentView(view)
            // Any close, including a back press or swipe with no selection, completes the stream
            // without an item.
            dialog.setOnDismissListener { _ ->
                it.onComplete()
            }
            dialog.show()
        }
    }
}
