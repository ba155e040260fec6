package co.`milavia`.bricks.art.bitmap

/**
 * A picture kept as tiles (each at most 2048 px a side, which any GPU can draw), with the size of
 * the whole picture.
 */
class SlicedBitmap(
    val width: Int,
    val height: Int,
    val pieces: List<BitmapPiece>,
    val isMutable: Boolean
) {
    /**
     * Bytes held by all the tiles.
     */
    val byteCount: Int
        get() = pieces.sumOf { if (it.bitmap.isRecycled) 0 else it.bitmap.allocationByteCount }

    val isRecycled: Boolean
        get() = pieces.all { it.bitmap.isRecycled }
}
