/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import androidx.annotation.NonNull;
import java.util.Map;

/** Gets the keywords and local extras of one native ad request. */
public interface KeywordsLoadListener {
    void onKeywordsLoaded(@NonNull String keywords, @NonNull Map<String, Object> localExtras);
}
