package resources

import android.view.View

import insets.InsetsApplier
import insets.insetTypesOf

/**
 * Applies [ResourceOptions] to a screen's root view: with toolbarSpace the status bar inset is
 * added to the view's top padding.
 */
class ViewStubs private constructor(private val options: ResourceOptions) {

    fun applyTo(view: View) {
        if (options.toolbarSpace) {
            InsetsApplier.builder()
                .padding(insetTypesOf(statusBars = true))
                .applyToView(view)
        }
    }

    class Builder {
        private var options = ResourceOptions.create()

        fun withOptions(options: ResourceOptions): Builder = apply { this.options = options }

        fun applyTo(view: View) {
            ViewStubs(options).applyTo(view)
        }
    }

    object Shared {
        fun create(): Builder = Builder()
    }
}
