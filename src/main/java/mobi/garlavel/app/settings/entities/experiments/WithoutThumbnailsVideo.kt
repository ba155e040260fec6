package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.app.settings.entities.GarlaVelExperiment

/**
 * Videos play without a thumbnail first.
 */
open class WithoutThumbnailsVideo : GarlaVelExperiment("2021_without_thumbnails_video")
