package request

/**
 * A login request to the backend: from the context, the auth system and the credentials to the
 * result.
 */
typealias LoginRequest<C, S, P, R> = (C, S, P) -> R
