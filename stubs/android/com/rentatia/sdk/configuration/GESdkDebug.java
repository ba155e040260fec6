/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.configuration;

/** Debug settings of the SDK. */
public class GESdkDebug {
}
