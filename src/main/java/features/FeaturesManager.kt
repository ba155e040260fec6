package features

import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade

/**
 * The manager of the features: the app settings facade that requests, keeps and swaps the
 * features' settings (the one provided under @Features).
 */
typealias FeaturesManager = AppSettingsManagerFacade
