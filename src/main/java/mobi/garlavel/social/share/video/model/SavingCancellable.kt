package mobi.garlavel.social.share.video.model

/**
 * Something that runs content saves and can stop the save of one content.
 */
interface SavingCancellable {
    fun cancelSave(contentId: String)
}
