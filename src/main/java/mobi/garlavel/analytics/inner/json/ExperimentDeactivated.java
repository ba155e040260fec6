package mobi.garlavel.analytics.inner.json;

/**
 * An experiment the user no longer takes part in. The payload is the same as for
 * ExperimentActivatedEvent; only the event name differs.
 */
public class ExperimentDeactivated extends ExperimentActivatedEvent {
}
