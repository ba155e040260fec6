package mobi.garlavel.analytics.inner.json.gp_services_update

import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * The user accepted the Google Play services update. It carries no payload.
 */
class GPServicesUpdateAccepted : InnerStatEvent()
