/*
 * Supplies the single parser used for HTTPS deep links and chooses its class by the running
 * project.
 */
package mobi.garlavel.di.deeplink

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.config.Project
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser
import mobi.garlavel.util.deeplink.DeepLinkHttpsSchemaPatterns
import mobi.garlavel.util.deeplink.idp.DeepLinkHTTPSIdpSchemeParser

@Module
class DeepLinkModule {

    @Provides
    @Singleton
    fun provideBaseHttpsSchemeParser(
            openChatEnabledCriterion: OpenChatEnabledCriterion,
            newChatCriterion: NewChatCriterion,
            rootMenuItemProvider: RootMenuItemProvider
    ): DeepLinkHTTPSSchemeParser {
        // The URL patterns come from the config current when the singleton is first created, and
        // they stay fixed for the life of the component.
        val patterns = DeepLinkHttpsSchemaPatterns(ConfigProvider.currentConfig.patternBaseUrls)
        // This when has no else branch, so adding a project value requires a branch here before
        // the code compiles.
        return when (Project.current) {
            Project.MEMES99, Project.YEPP, Project.KEKE_DE, Project.AMERICA_BPV,
            Project.GARLAVEL, Project.WHLSM, Project.GARLAVEL_X -> {
                DeepLinkHTTPSSchemeParser(patterns, openChatEnabledCriterion, newChatCriterion, rootMenuItemProvider)
            }
            Project.IDP -> {
                // IDP gets its own parser subtype, built from the same patterns and criteria as
                // the other projects.
                DeepLinkHTTPSIdpSchemeParser(patterns, openChatEnabledCriterion, newChatCriterion, rootMenuItemProvider)
            }
        }
    }
}
