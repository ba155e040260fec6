/*
 * Typed view of an AdapterItem's data; the layout-only constructor passes null data, so check
 * hasData before calling the unchecked getData.
 */
package mobi.garlavel.gallery.common

import androidx.annotation.LayoutRes

open class GenericAdapterItem<DATA_TYPE> : AdapterItem {

    @Suppress("UNCHECKED_CAST")
    fun getData(): DATA_TYPE = data as DATA_TYPE

    fun hasData(): Boolean = data != null

    constructor(@LayoutRes viewType: Int) : super(null, viewType)

    constructor(data: DATA_TYPE) : super(data)

    constructor(data: DATA_TYPE, @LayoutRes viewType: Int) : super(data, viewType)
}
