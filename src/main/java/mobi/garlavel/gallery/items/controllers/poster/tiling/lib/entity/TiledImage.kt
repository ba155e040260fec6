package mobi.garlavel.gallery.items.controllers.poster.tiling.lib.entity

import android.graphics.Rect

import java.io.File

/**
 * A downloaded picture kept as a file, to be decoded tile by tile. [crop] holds how many pixels
 * the tiles leave out at each edge (left, top, right, bottom).
 */
data class TiledImage(val file: File, val crop: Rect)
