/* Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served: only the members the code calls. */
package com.mbridge.msdk.reward.player;

import android.app.Activity;

public class MBRewardVideoActivity extends Activity {
}
