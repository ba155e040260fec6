/* Stand-in for classes of the app-specific MoPub fork (com.mopub.mobileads), which the served MoPub SDK does not have: only the members the code calls. */
package com.mopub.mobileads.events;

import androidx.annotation.Nullable;

/** Gives the creative bundle of an ad when asked, or null while there is none. */
public interface AdCreativeIdBundleProvider<T extends AdCreativeIdBundle> {
    @Nullable
    T get();
}
