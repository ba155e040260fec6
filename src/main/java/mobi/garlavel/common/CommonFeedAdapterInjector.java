/*
 * Static setters that put the state holder and feed presenter into CommonFeedAdapterComponent's
 * fields; its onAttach calls both.
 */
package mobi.garlavel.common;

import app.holder.FeedPresenter;

import state.StateHolder;

public final class CommonFeedAdapterInjector {

    public static void setStateHolder(CommonFeedAdapterComponent injectable, StateHolder stateHolder) {
        injectable.stateHolder = stateHolder;
    }

    public static void setFeedPresenter(CommonFeedAdapterComponent injectable, FeedPresenter feedPresenter) {
        injectable.feedPresenter = feedPresenter;
    }
}
