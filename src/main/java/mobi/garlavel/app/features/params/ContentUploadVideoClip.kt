package mobi.garlavel.app.features.params

import mobi.garlavel.app.settings.entities.GarlaVelTypedAppSetting

/**
 * Uploading video clips as content.
 */
class ContentUploadVideoClip : GarlaVelTypedAppSetting("content_upload_video_clip")
