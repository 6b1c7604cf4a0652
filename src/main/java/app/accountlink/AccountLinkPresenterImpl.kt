/*
 * Drives the account-link screen: it enables submit only for a valid email, runs the link call off
 * the main thread, and either opens the success screen or shows an error. One stored disposable
 * tracks the current link call.
 */
package app.accountlink

import app.account.LinkAccount
import app.errors.UnknownEmailException
import app.logging.AppLogger
import app.util.observeOnMain
import app.util.subscribeOnIO
import app.validation.IsValidEmailAddress
import io.reactivex.rxjava3.disposables.Disposable

class AccountLinkPresenterImpl(
    private val view: AccountLinkView,
    private val navigator: AccountLinkNavigator,
    private val linkAccount: LinkAccount,
    private val isValidEmailAddress: IsValidEmailAddress
) : AccountLinkPresenter {

    /**
     * Holds the latest link subscription so that cancel or a repeat submit can stop it; it is null
     * before the first submit.
     */
    private var disposable: Disposable? = null

    override fun cancel() {
        disposable?.dispose()
        view.setSubmitEnabled(false)
    }

    override fun linkAccount() {
        val email = view.getEmail()
        // Disposing first means an earlier request can no longer report once a new one starts.
        disposable?.dispose()

        disposable = linkAccount(email)
            .observeOnMain()
            .subscribeOnIO()
            .doOnSubscribe { view.showProgress() }
            .doOnError { view.showLinkError() }
            .subscribe(
                { navigateTo(email) },
                ::onAccountLinkError
            )
    }

    private fun navigateTo(email: String) {
        navigator.openLinkSuccess(email)
    }

    override fun validateEmail() {
        view.setSubmitEnabled(isValidEmailAddress(view.getEmail()))
    }

    private fun onAccountLinkError(throwable: Throwable) {

        // An unknown email leaves submit disabled until validateEmail runs again; any other error
        // hides the progress instead.
        if (throwable is UnknownEmailException) {

            view.showUnknownEmailError()
            view.setSubmitEnabled(false)

        } else {

            view.showGenericError()
            view.hideProgress()
        }

        AppLogger.log(throwable)
    }
}
