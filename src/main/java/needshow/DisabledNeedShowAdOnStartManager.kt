package needshow

import onstart.NeedShowAdOnStartManager

/**
 * Used when no ad is shown at start: there is no decision to forget.
 */
class DisabledNeedShowAdOnStartManager : NeedShowAdOnStartManager {
    override fun reset() = Unit
}
