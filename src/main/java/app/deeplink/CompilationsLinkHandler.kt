/*
 * Opens the compilations screen in MenuActivity for URIs whose host is compilations.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHandler
import app.mainmenu.MenuFeatureCriteria
import mobi.garlavel.main.MenuActivity

class CompilationsLinkHandler(private val criterion: MenuFeatureCriteria) :
    DeepLinkHandler {

    override fun matches(uri: Uri): Boolean = (uri.host == "compilations")

    override fun createIntent(uri: Uri, context: Context): Intent {
        return Intent(context, MenuActivity::class.java).apply {
            putExtra("intent.nonmenu.fragment", true)
            putExtra("intent.type", "intent.type.explore_two")
            // The id query value is attached only when the criterion is enabled outside safe mode.
            // Otherwise the intent has no payload extra at all, rather than a null one.
            if (criterion.isEnabledOutsideSafeMode) {
                putExtra("intent.payload", readId(uri))
            }
        }
    }

    private fun readId(uri: Uri): String? {
        return uri.getQueryParameter("id")
    }
}
