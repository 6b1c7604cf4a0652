/*
 * Builds one Module and runs the caller's declaration block on it; createdAtStart is passed to the
 * Module constructor.
 */
package app.module

fun module(createdAtStart: Boolean = false, moduleDeclaration: Module.() -> Unit): Module {
    val module = Module(createdAtStart)
    // Runs the declaration block against the new module before it is returned.
    moduleDeclaration(module)
    return module
}
