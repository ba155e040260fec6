package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Use of the Facebook permissions.
 */
class FacebookPermissionUsageParams : GarlaVelTypedAppSetting("fb_permission_usage")
