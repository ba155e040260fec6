/*
 * Looks up the blocked-content description and content container views once, at construction;
 * either stays null if the layout lacks its id.
 */
package app.blockedcontent

import android.view.View
import com.gnext.x.R
import viewholder.BaseViewHolder

class BlockedContentViewHolder(view: View) : BaseViewHolder(view) {

    val descriptionView: View? = view.findViewById(R.id.blockedContentDescription)

    val contentContainerView: View? = view.findViewById(R.id.contentContainer)
}
