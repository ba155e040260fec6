package co.milavia.bricks.nets.rest;

/**
 * Base of the app's request header providers.
 */
public abstract class HeaderProvider extends RestHeaderProvider {
}
