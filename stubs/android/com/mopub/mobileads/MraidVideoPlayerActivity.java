// Stand-in for the ad SDK fork's MraidVideoPlayerActivity, which is not served: the fullscreen
// activity in which the SDK plays an MRAID video ad. Ads never load here, so it is never started.
package com.mopub.mobileads;

import android.app.Activity;

public class MraidVideoPlayerActivity extends Activity {
}
