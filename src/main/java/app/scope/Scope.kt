package app.scope

import app.core.Koin
import app.values.Value

/** A scope of the in-tree Koin copy, named by its qualifier and id. */
class Scope(
    val qualifier: Value,
    val id: String,
    val isRoot: Boolean = false,
    private val koin: Koin,
)
