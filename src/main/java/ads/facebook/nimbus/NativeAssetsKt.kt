/*
 * Builders on bk.b_2.b_3 that each create a bk.b_2 with an id, a required flag converted by f(),
 * and one sub-object: video, image, title or data.
 */
package ads.facebook.nimbus

fun bk.b_2.b_3.videoAsset(
    id: Int,
    required: Boolean,
    mimes: Array<String>? = null,
    minduration: Int = 1,
    maxduration: Int = 60,
    protocols: ByteArray? = null
) = bk.b_2(
    id,
    required.f(),
    video = bk.b_2.f_2(
        mimes,
        minduration,
        maxduration,
        protocols
    )
)

/**
 * The image sub-object reads format.a and format.b, so an ImageSize.imageFormat can be passed
 * directly.
 */
fun bk.b_2.b_3.imageAsset(
    id: Int,
    required: Boolean,
    type: Byte,
    format: bk.i_2
) = bk.b_2(
    id,
    required.f(),
    img = bk.b_2.d_2(type, format.a, format.b)
)

fun bk.b_2.b_3.titleAsset(
    id: Int,
    required: Boolean,
    length: Int
) = bk.b_2(
    id,
    required.f(),
    title = bk.b_2.e_2(length)
)

fun bk.b_2.b_3.dataAsset(
    id: Int,
    required: Boolean,
    type: Byte,
    length: Int
) = bk.b_2(
    id,
    required.f(),
    data = bk.b_2.c_2(type, length)
)
