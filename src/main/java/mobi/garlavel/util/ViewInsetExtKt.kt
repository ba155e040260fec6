/*
 * Extension functions that keep a view's top or bottom edge clear of the status bar, display
 * cutout and on-screen keyboard, either by writing padding or margins or by handing the pixel
 * values to a caller's callback. Each entry point that applies or reports insets does so once with
 * the current root insets, then installs one of the listener classes for later inset passes; if
 * the view is not attached yet, both steps wait for the first attach. Each entry point ends by
 * building a Detachable that clears the view's inset listener. A view keeps one inset listener, so
 * a later call replaces an earlier one.
 */
@file:JvmName("ViewInsetExtKt")

package mobi.garlavel.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import co.`milavia`.bricks.ads.manager.Detachable

/**
 * Adds OnApplyWindowInsetsListener to the received [View] that applies the
 * IME bottom inset as bottom padding (or bottom margin).
 *
 * @param initialPadding True if the inset should be applied as a margin, keeping the View's padding.
 * @param consume True if insets should be consumed by this listener.
 */
fun View.applyBottomInset(
    initialPadding: Boolean = false,
    consume: Boolean = true
): Detachable {
    // Root insets are read right away so the view is adjusted before the next inset pass arrives;
    // the !! makes a null root-insets result throw here.
    if (ViewCompat.isAttachedToWindow(this)) {
        applyBottomInsetPadding(this, ViewCompat.getRootWindowInsets(this)!!, initialPadding)
        ViewCompat.setOnApplyWindowInsetsListener(this, BottomInsetListener(initialPadding, consume))
    } else {
        // Before attachment the root insets cannot be read, so applying and installing are
        // deferred to the first attach.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

                // Removing itself first makes the deferred setup run once, on the first attach
                // only, not on every reattach.
                removeOnAttachStateChangeListener(this)
                applyBottomInsetPadding(
                    this@applyBottomInset,
                    ViewCompat.getRootWindowInsets(this@applyBottomInset)!!,
                    initialPadding
                )
                ViewCompat.setOnApplyWindowInsetsListener(
                    this@applyBottomInset,
                    BottomInsetListener(initialPadding, consume)
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // We don't care
            }
        })
    }
    return makeInsetListenerDetachable()
}

/**
 * Top counterpart of applyBottomInset, using the status-bar-or-cutout top inset instead of the
 * keyboard inset.
 */
fun View.applyTopInset(initialPadding: Boolean = false, consume: Boolean = true): Detachable {
    if (ViewCompat.isAttachedToWindow(this)) {
        applyTopInsetPadding(this, ViewCompat.getRootWindowInsets(this)!!, initialPadding)
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            TopInsetListener(initialPadding, consume)
        )
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

                removeOnAttachStateChangeListener(this)
                applyTopInsetPadding(
                    this@applyTopInset,
                    ViewCompat.getRootWindowInsets(this@applyTopInset)!!,
                    initialPadding
                )
                ViewCompat.setOnApplyWindowInsetsListener(
                    this@applyTopInset,
                    TopInsetListener(initialPadding, consume)
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // We don't care
            }
        })
    }
    return makeInsetListenerDetachable()
}

/**
 * Applies both edges; initialPadding and consume govern top and bottom together.
 */
fun View.applyInsets(
    initialPadding: Boolean = false,
    consume: Boolean = true
): Detachable {
    if (ViewCompat.isAttachedToWindow(this)) {
        // Top is applied before bottom, the same order VerticalInsetsListener uses on later
        // passes.
        applyTopInsetPadding(this, ViewCompat.getRootWindowInsets(this)!!, initialPadding)
        applyBottomInsetPadding(this, ViewCompat.getRootWindowInsets(this)!!, initialPadding)
        ViewCompat.setOnApplyWindowInsetsListener(this, VerticalInsetsListener(initialPadding, consume))
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

                removeOnAttachStateChangeListener(this)
                applyTopInsetPadding(
                    this@applyInsets,
                    ViewCompat.getRootWindowInsets(this@applyInsets)!!,
                    initialPadding
                )
                applyBottomInsetPadding(
                    this@applyInsets,
                    ViewCompat.getRootWindowInsets(this@applyInsets)!!,
                    initialPadding
                )
                ViewCompat.setOnApplyWindowInsetsListener(
                    this@applyInsets,
                    VerticalInsetsListener(initialPadding, consume)
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // We don't care
            }
        })
    }
    return makeInsetListenerDetachable()
}

/**
 * Wraps clearing the view's inset listener in a Detachable. When the view is not attached at call
 * time, detach() is called at once; otherwise it is called on the view's next detach, after which
 * this attach-state listener removes itself.
 */
private fun View.makeInsetListenerDetachable(): Detachable {
    val detachable = Detachable {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }
    if (!ViewCompat.isAttachedToWindow(this)) {
        detachable.detach()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                detachable.detach()
            }

            override fun onViewAttachedToWindow(v: View) {
            }

        })
    }
    return detachable
}

/**
 * Writes only the margins that are passed, including zero, so a hidden keyboard clears the margin.
 * Does nothing when the layout params are not MarginLayoutParams.
 */
private fun applyMargins(view: View, topMargin: Int = -1, bottomMargin: Int = -1) {
    // Example: applyMargins(view, bottomMargin = 48) leaves topMargin at its default -1, so only
    // bottomMargin becomes 48 and the top margin is untouched; a later call with bottomMargin = 0
    // writes 0.
    val layoutParams: ViewGroup.MarginLayoutParams? = view.getMarginLayoutParams()
    layoutParams?.apply {
        if (topMargin >= 0) {
            this.topMargin = topMargin
        }
        if (bottomMargin >= 0) {
            this.bottomMargin = bottomMargin
        }
    }
}

/**
 * The as? cast yields null for layout params that carry no margins, which makes applyMargins do
 * nothing.
 */
private fun View.getMarginLayoutParams() = this.layoutParams as? ViewGroup.MarginLayoutParams

/**
 * Shared by the extension functions and the listener classes, so the first application and later
 * inset passes compute the bottom edge the same way.
 */
internal fun applyBottomInsetPadding(view: View, insets: WindowInsetsCompat, initialPadding: Boolean) {
    val bottomInset = imeBottomInset(insets)
    if (initialPadding) {
        applyMargins(view, bottomMargin = bottomInset)
    } else {
        // The bottom padding is replaced by the inset, not added to it; with the keyboard hidden
        // the inset is 0, so any bottom padding from the layout is overwritten with 0.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
    }
}

internal fun applyTopInsetPadding(view: View, insets: WindowInsetsCompat, initialPadding: Boolean) {
    val topInset = statusBarTopInset(insets)
    if (initialPadding) {
        applyMargins(view, topMargin = topInset)
    } else {
        // Same replace-not-add rule for the top: a status bar top inset of 63 sets paddingTop to
        // 63 whatever it was before.
        view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
    }
}

/**
 * Adds OnApplyWindowInsetsListener to the received [ViewGroup] view.
 * The listener passes the normalized values of top and bottom insets as a
 * [ViewInset] to the callback and then lets the [ViewGroup] handle the insets
 * through [ViewGroup.onApplyWindowInsets].
 *
 * @param callback Callback to be called when the insets are applied to the received view.
 */
fun ViewGroup.onApplyWindowInset(callback: (ViewInset) -> Unit): Detachable {
    // No insets are read or delivered here; the callback first fires on the next inset pass that
    // reaches the listener.
    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            ViewInsetCallbackListener(
                callback,
                this
            )
        )
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

                // Deferred to first attach like the other entry points, but only the listener is
                // installed, with no immediate callback.
                removeOnAttachStateChangeListener(this)
                ViewCompat.setOnApplyWindowInsetsListener(
                    this@onApplyWindowInset,
                    ViewInsetCallbackListener(
                        callback,
                        this@onApplyWindowInset
                    )
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // We don't care
            }
        })
    }
    return makeInsetListenerDetachable()
}

/**
 * Callback variant: the caller receives the IME bottom inset in pixels and decides what to change,
 * instead of padding or margins being written.
 */
fun View.applyBottomInset(
    action: (Int) -> Unit,
    consume: Boolean = true
): Detachable {
    if (ViewCompat.isAttachedToWindow(this)) {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(this)!!
        // Calls the action once with the current value so the caller does not wait for the next
        // inset pass.
        action(imeBottomInset(rootWindowInsets))
        ViewCompat.setOnApplyWindowInsetsListener(this, BottomInsetCallbackListener(action, consume))
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

                removeOnAttachStateChangeListener(this)
                // Same one-time report as the attached branch, now that root insets can be read.
                action(imeBottomInset(ViewCompat.getRootWindowInsets(this@applyBottomInset)!!))

                ViewCompat.setOnApplyWindowInsetsListener(
                    this@applyBottomInset,
                    BottomInsetCallbackListener(action, consume)
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // We don't care
            }
        })
    }
    return makeInsetListenerDetachable()
}

/**
 * Callback variant for the top edge; same flow as the bottom one.
 */
fun View.applyTopInset(
    action: (Int) -> Unit,
    consume: Boolean = true
): Detachable {
    if (ViewCompat.isAttachedToWindow(this)) {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(this)!!
        // The action receives the larger of the status bar and cutout top insets, as computed by
        // statusBarTopInset.
        action(statusBarTopInset(rootWindowInsets))
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            TopInsetCallbackListener(
                action,
                consume
            )
        )
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {

                removeOnAttachStateChangeListener(this)
                action(statusBarTopInset(ViewCompat.getRootWindowInsets(this@applyTopInset)!!))

                ViewCompat.setOnApplyWindowInsetsListener(
                    this@applyTopInset,
                    TopInsetCallbackListener(
                        action,
                        consume
                    )
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                // We don't care
            }
        })
    }
    return makeInsetListenerDetachable()
}

/**
 * Only the keyboard inset type is read, so the navigation bar's bottom inset is not included; with
 * the keyboard hidden this returns 0.
 */
internal fun imeBottomInset(insets: WindowInsetsCompat): Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

/**
 * Example: a cutout with safeInsetTop 80 and a status bar top of 63 gives 80; with no cutout the
 * elvis gives 0 and the status bar's 63 wins.
 */
internal fun statusBarTopInset(insets: WindowInsetsCompat): Int =
    maxOf(
        // takes the bigger inset value between:
        insets.displayCutout?.safeInsetTop ?: 0, // The cutout topInset
        insets.getInsets(WindowInsetsCompat.Type.statusBars()).top // The status bar topInset
    )
