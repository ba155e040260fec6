package mobi.garlavel.messenger.repository.livedata;

/**
 * Status of a {@link Resource}.
 */
public enum Status {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY,
    CANCEL,
    UPDATED,
    FINISH_MESSAGE_SYNC
}
