/*
 * Builds the event property resolver. provide delegates to the overridable create, which by
 * default returns a region-based resolver and ignores the preferences provider.
 */
package factories

import resolvers.EventPropertyResolver
import resolvers.RegionEventPropertyResolver
import javax.inject.Provider
import prefs.Preferences
import mobi.garlavel.international.manager.RegionManager

open class RegionAwareFactory {

    protected open fun create(prefs: Provider<Preferences>, regionManager: RegionManager): EventPropertyResolver {
        return RegionEventPropertyResolver(regionManager)
    }

    open fun provide(prefs: Provider<Preferences>, regionManager: RegionManager): EventPropertyResolver {
        return create(prefs, regionManager)
    }

}
