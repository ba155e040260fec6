/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

import androidx.annotation.Nullable;
import java.util.Map;

/** Gets the outcome of a demand request and, on success, the targeting keywords. */
public interface OnCompleteListener2 {
    void onComplete(ResultCode resultCode, @Nullable Map<String, String> unmodifiableMap);
}
