package mobi.garlavel.studio.v2.editing.viewmodel

/**
 * The loaded media the editing screen works on: a GIF, an image or a video.
 */
abstract class DataSource
