package mobi.garlavel.arch.view.binder.commons

import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * Binds nothing; for static items whose layout needs no data.
 */
class EmptyBinder : ViewBinder<ViewHolder, Any>
