package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Coub content in the feed.
 */
class CoubParams : GarlaVelTypedAppSetting("coub_content")
