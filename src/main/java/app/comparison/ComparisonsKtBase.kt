/*
 * An empty open internal base class that ComparisonsKtExtended extends.
 */
package app.comparison

internal open class ComparisonsKtBase
