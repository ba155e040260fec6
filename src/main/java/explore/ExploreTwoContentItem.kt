/*
 * Adapter item wrapping a content block; its content is the data and its identity is the data's
 * id.
 */
package explore

import adapter.AdapterItem

open class ExploreTwoContentItem(
    val data: ContentData,
    val layoutElementCount: Int
) : AdapterItem {
    override fun content(): Any {
        return data
    }

    override fun id(): Any {
        return data.id
    }
}
