package p.haeg.adapters;

/**
 * Settings of one ad session, handed to every adapter built for it.
 */
public interface AdConfig2 {
}
