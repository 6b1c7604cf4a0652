/*
 * Turns a module list and everything it includes into one ordered set, and builds the error raised
 * for clashing definitions.
 */
package app.module

import app.instance.InstanceFactory
import org.koin.core.error.DefinitionOverrideException

internal fun flattenModules(modules: List<Module>): Set<Module> {
    val collectedModules = LinkedHashSet<Module>()
    modules.collectModulesInto(collectedModules)
    return collectedModules
}

/**
 * Recursion is depth-first, so each module is added before the modules it includes. Because the
 * set is a LinkedHashSet, the order in which modules are first met is kept.
 */
private fun List<Module>.collectModulesInto(processedModules: MutableSet<Module>) {
    forEach {
        processedModules.add(it)
        it.includedModules.collectModulesInto(processedModules)
    }
}

internal fun throwDefinitionOverride(factory: InstanceFactory<*>, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.definition} at $mapping")
}
