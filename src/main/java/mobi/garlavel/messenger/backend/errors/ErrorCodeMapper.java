package mobi.garlavel.messenger.backend.errors;

import mobi.garlavel.rest.content.FunCorpRestError;

/**
 * Maps the HTTP status of a REST error to a messenger error code; other statuses are inner errors.
 */
final class ErrorCodeMapper {

    private ErrorCodeMapper() {
    }

    static MessengerException.ErrorCode toErrorCode(FunCorpRestError restError) {
        switch (restError.status) {
            case 400:
                return MessengerException.ErrorCode.NETWORK_ERROR_400;
            case 401:
                return MessengerException.ErrorCode.NETWORK_ERROR_401;
            case 403:
                return MessengerException.ErrorCode.NETWORK_ERROR_403;
            case 404:
                return MessengerException.ErrorCode.NETWORK_ERROR_404;
            default:
                return MessengerException.ErrorCode.INNER_ERROR;
        }
    }
}
