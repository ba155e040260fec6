package mobi.garlavel.explore2.ui.fragment.element

import co.`milavia`.bricks.extras.fragment.BaseFragment

/**
 * The explore two elements screen; ExploreTwoElementComponent injects it.
 */
class ExploreTwoElementsFragment : BaseFragment()
