/*
 * An empty internal subclass of ComparisonsKtBase that adds no members.
 */
package app.comparison

internal class ComparisonsKtExtended : ComparisonsKtBase()
