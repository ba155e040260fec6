/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Loads header bidding keywords for a native ad request; loaders can be chained. */
public interface KeywordsLoader {
    void loadKeywords(@NonNull KeywordsLoadListener listener, @NonNull String mopubUnitId);

    void cancelLoading();

    @Nullable
    KeywordsLoader getKeywordsDownSource();

    void setKeywordsDownSource(@Nullable KeywordsLoader keywordsDownSource);
}
