/*
 * Holder contract for an ad slot: bind resolves the ad container inside nativeViewGroup and hands
 * both to a caller's action.
 */
package mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter

import android.view.View
import android.view.ViewGroup

interface AdViewHolder {

    var adContainerId: Int

    val adViewType: Int

    val nativeViewGroup: ViewGroup

    fun resumeRender() {}
    fun pauseRender() {}

    fun bind(action: (ViewGroup, View) -> Unit) {
        // adContainerId must already name a view inside nativeViewGroup, otherwise the !! throws.
        action(nativeViewGroup, nativeViewGroup.findViewById<View>(adContainerId)!!)
    }
}
