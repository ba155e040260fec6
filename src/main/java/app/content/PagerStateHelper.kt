package app.content

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

/**
 * Helpers for the pages a ViewPager keeps in a fragment manager.
 */
object PagerStateHelper {

    /**
     * Removes the pages the fragment manager restored into [pager] after the screen was recreated,
     * so the next adapter starts with no stale pages.
     */
    @JvmStatic
    fun clearPagerFragments(pager: ViewPager?, fragmentManager: FragmentManager) {
        if (pager == null || fragmentManager.isStateSaved) {
            return
        }
        val pages = fragmentManager.fragments.filter { it.id == pager.id }
        if (pages.isEmpty()) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        pages.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
    }
}
