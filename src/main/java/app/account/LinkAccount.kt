/*
 * Use case around AccountService.link, called as linkAccount(email) through its invoke operator.
 */
package app.account

import api.AccountService
import api.LinkAccountRequest
import app.errors.UnknownEmailException
import io.reactivex.rxjava3.core.Completable
import app.network.errors.isNotFound
import retrofit2.HttpException

/**
 * Links the user's account by e-mail address; an address the server does not know fails with
 * [UnknownEmailException], other failures pass unchanged.
 */
class LinkAccount(private val accountService: AccountService) {

    operator fun invoke(email: String): Completable =
        accountService.link(LinkAccountRequest(email))
            .onErrorResumeNext { error ->
                if (error is HttpException && error.isNotFound()) {
                    // A new exception is created for each failure, without the HTTP error attached
                    // as its cause.
                    Completable.error(UnknownEmailException())
                } else {
                    // Re-emits the very same error object, so callers still see the HttpException
                    // or I/O failure as it was thrown.
                    Completable.error(error)
                }
            }
}
