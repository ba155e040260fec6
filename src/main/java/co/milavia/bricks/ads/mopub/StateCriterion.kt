package co.`milavia`.bricks.ads.mopub

/**
 * A controller that holds no ad and loads none must start loading: it is idle or its last load
 * failed.
 */
fun IMopubViewController.isNeedToLoadState(): Boolean =
    state == IMopubViewController.STATE_IDLE || state == IMopubViewController.STATE_FAILED
