package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Makes the view holders of one kind of item: inflates the layout into the parent and wraps the
 * view.
 */
class ViewHolderFactory<VH> private constructor(
    @LayoutRes private val layoutRes: Int,
    private val holderCreator: (View) -> VH,
) {
    fun create(parent: ViewGroup): VH =
        holderCreator(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    companion object {
        fun <VH> create(@LayoutRes layoutRes: Int, holderCreator: (View) -> VH): ViewHolderFactory<VH> =
            ViewHolderFactory(layoutRes, holderCreator)
    }
}
