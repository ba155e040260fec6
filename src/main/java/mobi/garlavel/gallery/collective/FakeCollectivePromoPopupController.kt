package mobi.garlavel.gallery.collective

/**
 * Used while the collective promo popup is off: never shows anything.
 */
class FakeCollectivePromoPopupController : ICollectivePromoPopupController {

    override fun attach() {
    }

    override fun detach() {
    }

    override fun onCollectiveFirstElementLoaded() {
    }
}
