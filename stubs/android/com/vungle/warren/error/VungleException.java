/* Stand-in for the Vungle SDK (com.vungle.warren), which is not served: only the members the code calls. */
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
