package p.haeg.adapters;

/**
 * Base of the banner wrappers that keep their own ad reference.
 */
public abstract class BaseAdHolder extends AdBase {
}
