/*
 * Builds pieces of an OkHttp multipart request: a quoted string array, and form-data parts from
 * raw bytes, a file, or any value's toString. Each helper returns null instead of a part when its
 * input is missing, so callers can pass optional fields straight through.
 */
package mobi.garlavel.util

import java.io.File

import kotlin.jvm.JvmStatic

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RetrofitUtils {

    @JvmStatic
    fun getTypedStringFromStringArray(array: Array<String>?): String? {
        // Both a null array and an empty array give null, not "[]".
        if (array.isNullOrEmpty()) {
            return null
        }
        val builder = StringBuilder()
        builder.append("[")
        // For arrayOf("a", "b") this yields ["a","b"], because the comma is added only before a
        // following element.
        for (i in array.indices) {
            builder.append("\"${array[i]}\"")
            if (i + 1 < array.size) {
                builder.append(",")
            }
        }
        builder.append("]")
        return builder.toString()
    }

    @JvmStatic
    fun createBytePart(name: String, mime: String?, file: ByteArray?): MultipartBody.Part? {
        if (mime != null && file != null) {
            // toMediaTypeOrNull gives null for a mime string it cannot parse, and the body is then
            // built with no content type.
            val bytePart = file.toRequestBody(mime.toMediaTypeOrNull())
            // The part name doubles as the upload file name, since raw bytes carry none.
            return MultipartBody.Part.createFormData(name, name, bytePart)
        } else {
            return null
        }
    }

    @JvmStatic
    fun createFilePart(name: String, mime: String?, file: File?): MultipartBody.Part? {
        if (mime != null && file != null) {
            val bytePart = file.asRequestBody(mime.toMediaTypeOrNull())
            // Unlike the byte variant, the file's own name is sent as the file name.
            return MultipartBody.Part.createFormData(name, file.name, bytePart)
        } else {
            return null
        }
    }

    @JvmStatic
    fun createPrimitivePart(name: String, part: Any?): MultipartBody.Part? {
        part?.let { notNullValue ->
            return MultipartBody.Part.createFormData(name, notNullValue.toString())
        }
        return null
    }
}
