package actions;

import mobi.garlavel.common.viewmodel.LastAction;

/**
 * Keeps the last upload action the user started, so it can be replayed (e.g. after a captcha).
 */
public interface LastActionRepository {
    LastAction getLastAction();
}
