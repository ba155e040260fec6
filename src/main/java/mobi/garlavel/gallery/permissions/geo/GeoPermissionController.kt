/*
 * Marker type for the geo-permission Controller, adding no members.
 */
package mobi.garlavel.gallery.permissions.geo

import mobi.garlavel.arch.commons.Controller

interface GeoPermissionController : Controller
