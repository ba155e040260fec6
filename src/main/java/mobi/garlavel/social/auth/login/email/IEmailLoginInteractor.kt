package mobi.garlavel.social.auth.login.email

import co.`milavia`.auth.login.ILoginInteractor

/**
 * Logs in with email and password.
 */
interface IEmailLoginInteractor : ILoginInteractor
