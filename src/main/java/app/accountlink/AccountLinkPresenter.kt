/*
 * Contract for the three user actions the account-link screen forwards.
 */
package app.accountlink

interface AccountLinkPresenter {
    fun cancel()
    fun linkAccount()
    fun validateEmail()
}
