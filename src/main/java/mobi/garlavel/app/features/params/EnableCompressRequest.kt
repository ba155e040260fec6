package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Request bodies are compressed.
 */
class EnableCompressRequest : GarlaVelTypedAppSetting("enable_compress_request")
