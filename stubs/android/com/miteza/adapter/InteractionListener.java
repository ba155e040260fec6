/* Stand-in for the ad loader listeners of the app-specific ad SDK (com.miteza.adapter), which is not served: only the members the code calls. */
package com.miteza.adapter;

/** Told about one ad loader's Interaction events. */
public interface InteractionListener {
}
