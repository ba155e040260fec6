package mobi.garlavel.arch.view.adapter

/**
 * Thrown by adapters for a view type they have no definition for.
 */
class UnsupportedViewTypeException(val viewType: Int) : IllegalArgumentException("Unsupported view type: $viewType")
