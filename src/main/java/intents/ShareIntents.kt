package intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import mobi.garlavel.gallery.explore.tag.TagsEditActivity

/**
 * Intents the app starts its own and outside screens with.
 */
object ShareIntents {

    /**
     * Opens the tags editor on [tags]; it answers with the edited list under "intent.tags".
     */
    @JvmStatic
    fun createTagsEditorIntent(context: Context?, tags: ArrayList<String>?): Intent =
        Intent(context, TagsEditActivity::class.java).apply {
            putStringArrayListExtra(TagsEditActivity.INTENT_TAGS, tags)
        }

    /**
     * A plain send intent: the caller sets its type and what it carries.
     */
    @JvmStatic
    fun createIntent(context: Context): Intent = Intent(Intent.ACTION_SEND)

    /**
     * Opens [url] in an app that can show it (a browser for a web link).
     */
    @JvmStatic
    fun createViewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
