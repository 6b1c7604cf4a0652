/*
 * Screen operations the account-link presenter calls to read input and show state.
 */
package app.accountlink

interface AccountLinkView {
    fun getEmail(): String
    fun setSubmitEnabled(enabled: Boolean)
    fun showProgress()
    fun showLinkError()
    fun showGenericError()
    fun showUnknownEmailError()
    fun hideProgress()
}
