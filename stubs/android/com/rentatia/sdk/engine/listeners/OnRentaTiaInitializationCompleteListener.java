/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.engine.listeners;

import com.rentatia.sdk.engine.InitializationFailureReason;

public interface OnRentaTiaInitializationCompleteListener {
    void onSuccess();

    void onFailure(InitializationFailureReason reason);
}
