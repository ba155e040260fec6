package mobi.garlavel.gallery.permissions.geo

/**
 * Used while the geo permission popup is replaced by the location permission popup: does nothing.
 */
class FakeGeoPermissionController : GeoPermissionController
