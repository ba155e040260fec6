/*
 * Derives a deterministic cache file name from a content id and a URL by hashing their
 * concatenation to lowercase MD5 hex, so the same pair always maps to the same 32-character name.
 */
package mobi.garlavel.util.cache

import android.text.TextUtils

import co.`milavia`.bricks.Assert

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private fun md5Hex(fileName: String): String = try {
    val digest = MessageDigest.getInstance("MD5")
    digest.update(fileName.toByteArray())
    val messageDigest = digest.digest()
    // Create Hex String
    val hexString = StringBuffer()
    // Each digest byte is masked to 0..255 and padded to two hex digits, so byte -1 becomes "ff"
    // and 10 becomes "0a".
    for (i in messageDigest.indices) hexString.append(String.format("%02x", 0xFF and messageDigest[i].toInt()))
    hexString.toString()
} catch (e: NoSuchAlgorithmException) {
    // If MD5 is unavailable, the failure is reported through Assert and a fixed fallback name is
    // returned.
    Assert.fail(e)
    Assert.fail("Can't generate md5 filename")
    "temp_file"
}

fun getCacheFileName(contentId: String?, url: String?): String {
    Assert.assertTrue("contentId or url can't be empty", (!TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(url)))
    return md5Hex(contentId + url)
}
