package mobi.garlavel.util.deeplink.idp

import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser
import mobi.garlavel.util.deeplink.DeepLinkHttpsSchemaPatterns

/**
 * The https link parser of the IDP project. Its links follow the same patterns (built from the
 * IDP site urls) and open the same screens as the other projects' links.
 */
class DeepLinkHTTPSIdpSchemeParser(
    patterns: DeepLinkHttpsSchemaPatterns,
    openChatEnabledCriterion: OpenChatEnabledCriterion,
    newChatCriterion: NewChatCriterion,
    rootMenuItemProvider: RootMenuItemProvider
) : DeepLinkHTTPSSchemeParser(patterns, openChatEnabledCriterion, newChatCriterion, rootMenuItemProvider)
