/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.engine;

/** The outcome of checking one ad. */
public class AdResult {
    private final AdStateResult adStateResult;

    public AdResult(AdStateResult adStateResult) {
        this.adStateResult = adStateResult;
    }

    public AdStateResult getAdStateResult() {
        return adStateResult;
    }
}
