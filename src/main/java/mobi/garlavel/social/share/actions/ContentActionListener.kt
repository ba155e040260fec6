package mobi.garlavel.social.share.actions

/** Receives the action picked in a share sheet. */
interface ContentActionListener {
    fun onItemClick(action: ContentAction)
}
