package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Uploading videos from the device.
 */
class UploadVideoFromDevice : GarlaVelTypedAppSetting("upload_video_from_device")
