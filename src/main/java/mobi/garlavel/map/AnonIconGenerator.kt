package mobi.garlavel.map

import androidx.annotation.DrawableRes

import mobi.garlavel.R

/**
 * Picks the pictures shown for what has no picture of its own: anonymous users and clusters. The
 * choice depends only on the id, so the same user or cluster keeps its picture on every screen.
 */
object AnonIconGenerator {

    private val anonUserIcons = intArrayOf(
        R.drawable.map_anon_user_1,
        R.drawable.map_anon_user_2,
        R.drawable.map_anon_user_3,
        R.drawable.map_anon_user_4
    )

    private val userClusterIcons = intArrayOf(
        R.drawable.map_user_cluster_1,
        R.drawable.map_user_cluster_2
    )

    private val contentClusterIcons = intArrayOf(
        R.drawable.map_content_cluster_1,
        R.drawable.map_content_cluster_2
    )

    @DrawableRes
    fun getAnonUserResource(id: String?): Int = pick(anonUserIcons, id)

    @DrawableRes
    fun getUserClusterResource(id: String?): Int = pick(userClusterIcons, id)

    @DrawableRes
    fun getContentClusterResource(id: String?): Int = pick(contentClusterIcons, id)

    private fun pick(icons: IntArray, id: String?): Int =
        icons[Math.floorMod(id.orEmpty().hashCode(), icons.size)]
}
