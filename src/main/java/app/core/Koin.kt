/*
 * Gives both registries a reference back to this container when it is constructed.
 */
package app.core

import app.koin.PropertyRegistry
import app.koin.ScopeRegistry

/** The container of the in-tree Koin copy: its scopes and its properties. */
class Koin {
    val scopeRegistry = ScopeRegistry(this)
    val propertyRegistry = PropertyRegistry(this)
}
