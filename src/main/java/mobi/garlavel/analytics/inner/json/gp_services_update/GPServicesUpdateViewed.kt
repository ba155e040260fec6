package mobi.garlavel.analytics.inner.json.gp_services_update

import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * The Google Play services update prompt was shown. It carries no payload.
 */
class GPServicesUpdateViewed : InnerStatEvent()
