/*
 * A fragment factory that intercepts two fragment classes, the action sheet dialog and the
 * reminder popup, and creates them through their providers. Any other class name falls back to the
 * parent FragmentFactory, built from the injected builder set.
 */
package app.gallery

import androidx.fragment.app.Fragment
import fragments.FragmentFactory
import fragments.FragmentProvider
import app.actionsheet.ActionSheetDialogFragmentBuilderProvider
import app.reminders.ReminderPopupContainerFragmentBuilder

class GalleryFragmentFactory(
    builders: MutableSet<FragmentProvider<*>>,
    actionSheetDialogFragmentBuilderProvider: ActionSheetDialogFragmentBuilderProvider,
    reminderPopupContainerFragmentBuilder: ReminderPopupContainerFragmentBuilder
) : FragmentFactory(builders) {

    /**
     * Resolved lazily on the first instantiate call, so the provider's get() runs only once a
     * fragment is actually being created.
     */
    private val actionSheetBuilder: FragmentProvider<*> by lazy {
        actionSheetDialogFragmentBuilderProvider.get()
    }

    private val reminderPopupBuilder: FragmentProvider<*> by lazy {
        reminderPopupContainerFragmentBuilder.get()
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = androidx.fragment.app.FragmentFactory.loadFragmentClass(classLoader, className)
        // Matching compares loaded Class objects. If both providers reported the same class, the
        // action sheet branch would win because it is checked first.
        return when (fragmentClass) {
            actionSheetBuilder.fragmentClass.java -> actionSheetBuilder.createFragment()
            reminderPopupBuilder.fragmentClass.java -> reminderPopupBuilder.createFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
