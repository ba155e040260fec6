/*
 * Pairs a file path with a MIME type and caches the file's length, read at construction and again
 * on each setPath.
 */
package co.`milavia`.bricks.extras.utils

import java.io.File
import java.io.Serializable

class FileInfo(path: String, mime: String) : Serializable {
    var mime: String = mime
    var file: File = File(path)
        private set

    var size: Long = file.length()

    val fileName: String
        get() = file.name

    fun setPath(path: String) {
        file = File(path)
        size = file.length()
    }
}
