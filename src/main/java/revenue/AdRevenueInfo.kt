package revenue

import com.mopub.mobileads.events.AdCreativeIdBundle

/**
 * The revenue side of an ad's creative bundle: what one view earned, how exact that figure is,
 * and the ids it is reported under.
 */
interface AdRevenueInfo : AdCreativeIdBundle
