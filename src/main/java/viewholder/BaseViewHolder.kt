package viewholder

import android.view.View

/**
 * Holds one inflated view, so a screen part can look its children up once and keep them.
 */
open class BaseViewHolder(val itemView: View)
