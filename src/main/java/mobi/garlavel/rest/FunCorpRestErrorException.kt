package mobi.garlavel.rest

import mobi.garlavel.rest.content.FunCorpRestError

/**
 * A request answered with an error body; carries the parsed body.
 */
class FunCorpRestErrorException(val funCorpRestError: FunCorpRestError) :
    Exception("${funCorpRestError.status} ${funCorpRestError.error}: ${funCorpRestError.errorDescription}")
