package app.ads

import android.view.ViewGroup

/**
 * Told what happens to an ad's view: created, attached to or detached from its container, focused.
 * Each call does nothing unless a subclass takes it.
 */
abstract class AdViewListener {
    open fun onCreated(ad: Ad?, isCreated: Boolean) {}

    open fun onAttached(container: ViewGroup?, ad: Ad?) {}

    open fun onDetached(container: ViewGroup?, ad: Ad?) {}

    open fun onFocused(ad: Ad?, isFocused: Boolean) {}
}
