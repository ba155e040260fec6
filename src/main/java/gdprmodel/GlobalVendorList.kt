package gdprmodel

import mobi.garlavel.rest.gdpr.Gvl

/**
 * The global vendor list of the GDPR API is the app's [Gvl].
 */
typealias GlobalVendorList = Gvl
