/*
 * Glide's DiskLruCacheWrapper with put wrapped so an IllegalStateException from the cache is
 * caught and passed to Assert.fail, together with the key and a dump of the writer's fields. The
 * create factory returns the wrapper typed as a plain DiskCache.
 */
package mobi.garlavel.util.glide

import co.`milavia`.bricks.Assert

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper

import java.io.File

class GlideDiskLruCacheWrapper(directory: File, maxSize: Long) : DiskLruCacheWrapper(directory, maxSize) {

    override fun put(key: Key?, writer: DiskCache.Writer?) {
        try {
            super.put(key, writer)
        } catch (e: IllegalStateException) {
            val stringBuilder = StringBuilder()
            // Reflection reads each field declared by the writer's own class, not inherited ones;
            // a field that can't be read is left out of the message.
            writer?.javaClass?.declaredFields?.forEach { field ->
                try {
                    field.isAccessible = true
                    stringBuilder.append("${field.get(writer)}").append(" ")
                } catch (e: Throwable) {
                }
            }
            Assert.fail("Glide put exception $e on key: $key with writer: $stringBuilder")
        }
    }

    companion object {
        fun create(directory: File, maxSize: Long): DiskCache {
            return GlideDiskLruCacheWrapper(directory, maxSize)
        }
    }
}
