package grid

/**
 * Told which item of a content grid was tapped, by its adapter position.
 */
interface OnGridItemClickListener {
    fun onItemClicked(position: Int)
}
