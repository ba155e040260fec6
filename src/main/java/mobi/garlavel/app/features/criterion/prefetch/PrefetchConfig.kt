package mobi.garlavel.app.features.criterion.prefetch

/**
 * How much feed content is loaded ahead: the size of the media cache, how many items around the
 * current one stay loaded in memory, and how many downloads run at once. Downloads are counted in
 * weight: a video weighs more than an image, and the weights running together may not pass the
 * limit (a lower one on a poor connection).
 */
interface PrefetchConfig {

    /**
     * Bytes the media cache may hold.
     */
    val maxCacheSize: Long

    /**
     * Items on each side of the current one kept loaded.
     */
    val loadInMemory: Int

    val maxWeightSum: Int

    val maxPoorConnectionWeightSum: Int

    val videoWeight: Int

    val imageWeight: Int
}
