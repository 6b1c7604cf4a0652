package app.accountlink

/** Where the account-link screen goes once the server has linked the address. */
interface AccountLinkNavigator {
    /** Opens the screen that tells the user to check the mail sent to [email]. */
    fun openLinkSuccess(email: String)
}
