/*
 * Contract for auth screens: supply a layout id, then bind that view to a lifecycle.
 */
package auth.email.view

import android.view.View
import com.arkivanov.essenty.lifecycle.Lifecycle

interface AuthViewDelegate {
    fun getLayoutId(): Int

    fun bindView(view: View, lifecycle: Lifecycle)
}
