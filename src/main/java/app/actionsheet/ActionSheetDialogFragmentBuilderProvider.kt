package app.actionsheet

import fragments.FragmentProvider

/**
 * Supplies the builder of the gallery's action sheet dialog fragment.
 */
interface ActionSheetDialogFragmentBuilderProvider {
    fun get(): FragmentProvider<*>
}
