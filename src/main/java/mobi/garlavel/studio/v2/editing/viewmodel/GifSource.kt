/*
 * Wraps a GIF drawable as a data source for the editor.
 */
package mobi.garlavel.studio.v2.editing.viewmodel

import mobi.garlavel.video.GifDrawable

data class GifSource(val drawable: GifDrawable) : DataSource()
