package co.milavia.bricks.nets.rest;

import androidx.annotation.Nullable;

/**
 * A header added to every request of a RestDecorator while the provider is actual; its value is
 * read for each request.
 */
public abstract class RestHeaderProvider {

	public abstract String getName();

	@Nullable
	public abstract String getValue();

	public boolean isActual() {
		return true;
	}
}
