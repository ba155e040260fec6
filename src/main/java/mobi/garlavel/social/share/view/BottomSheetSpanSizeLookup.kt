package mobi.garlavel.social.share.view

import androidx.recyclerview.widget.GridLayoutManager
import mobi.garlavel.social.share.actions.SharingAdapter

/**
 * A button row takes the whole width of the share sheet grid; every other item takes one column.
 */
class BottomSheetSpanSizeLookup(
    private val adapter: SharingAdapter,
    private val bottomSheetViewBinder: BottomSheetViewBinder
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (adapter.isItemIsTheButton(position)) bottomSheetViewBinder.getColumnsCount() else 1
}
