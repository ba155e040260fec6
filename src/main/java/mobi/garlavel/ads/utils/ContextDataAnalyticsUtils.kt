/*
 * Tags views so that context data parsing skips them, but only when the current project is IDP;
 * for any other project the call does nothing.
 */
package mobi.garlavel.ads.utils

import android.view.View
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.Project

object ContextDataAnalyticsUtils {
    /** Adds tags for view to prevent dynamic parsing for IdP */
    fun restrictParsingForViews(vararg views: View) {
        // Each view gets the configured "do not parse" string stored under the configured tag key
        // from the current config's resources.
        if (Project.current == Project.IDP) {
            for (view in views) {
                view.setTag(
                    ConfigProvider.currentConfig.resources.yandexAdsContextId,
                    view.context.getString(ConfigProvider.currentConfig.resources.yandexAdsContextDoNotParse)
                )
            }
        }
    }
}
