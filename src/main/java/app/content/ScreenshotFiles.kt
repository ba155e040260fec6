package app.content

import android.text.TextUtils
import java.io.File

/**
 * Returns null for a null or empty path, or when building the File throws. Otherwise it returns a
 * File for that path.
 */
fun toFile(screenshotPath: String?): File? {
    return if (!TextUtils.isEmpty(screenshotPath)) {
        try {
            File(screenshotPath!!)
        } catch (ignore: Exception) {
            return null
        }
    } else {
        return null
    }
}
