package mobi.garlavel.social.share.redditBannerSharing

import javax.inject.Inject

/**
 * The Reddit banner sharing of the main screen (experiment RedditBannerExperiment). MenuActivity
 * holds it for the life of the screen; the banner tail a shared link carries is read by ShareUtils
 * from Prefs.REDDIT_BANNER_TAIL_PARAMETER.
 */
class RedditBannerSharingManager @Inject constructor()
