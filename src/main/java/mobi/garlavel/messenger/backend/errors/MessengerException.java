/*
 * A checked exception that carries an ErrorCode and an optional description. Both public
 * constructors set INNER_ERROR. fromRestError delegates the code to ErrorCodeMapper and copies the
 * REST error's description, returning null instead of an exception when given null.
 */
package mobi.garlavel.messenger.backend.errors;

import mobi.garlavel.rest.content.FunCorpRestError;

public class MessengerException extends Exception
{

    private final ErrorCode errorCode;
    private final String errorDescription;

    public enum ErrorCode
    {
        NETWORK_ERROR_400,
        NETWORK_ERROR_401,
        NETWORK_ERROR_403,
        NETWORK_ERROR_404,
        INNER_ERROR;
    }

    public MessengerException()
    {
        // The cast selects the String constructor, because a bare null would also match the
        // FunCorpRestError one.
        this((String) null);
    }

    public MessengerException(String errorDescription)
    {
        errorCode = ErrorCode.INNER_ERROR;
        this.errorDescription = errorDescription;
    }

    private MessengerException(FunCorpRestError restError)
    {
        // The code comes from ErrorCodeMapper, which turns the REST error into one of the enum
        // values.
        errorCode = ErrorCodeMapper.toErrorCode(restError);
        errorDescription = restError.errorDescription;
    }

    public static MessengerException fromRestError(FunCorpRestError restError)
    {
        // Callers receive null for a null error, so the result must be checked before it is
        // thrown.
        return restError != null ? new MessengerException(restError) : null;
    }

    public ErrorCode getErrorCode()
    {
        return errorCode;
    }

    public String getErrorDescription()
    {
        return errorDescription;
    }
}
