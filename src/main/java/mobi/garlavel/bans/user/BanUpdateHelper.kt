package mobi.garlavel.bans.user

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Ban state shared by the screens: the ban whose popup is shown now, and the ids of bans whose
 * appeals the user cancelled on the appeals screen (the popup clears their appealed flag).
 */
@Singleton
class BanUpdateHelper @Inject constructor() {

    var currentBan: BanInfo? = null

    val canceledAppealsBanId: MutableSet<String> = HashSet()
}
