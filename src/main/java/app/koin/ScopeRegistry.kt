package app.koin

import app.core.Koin
import app.module.Module
import app.scope.Scope
import app.util.MapFactory
import app.values.StringValue
import app.values.Value
import app.values.create

/**
 * Registry that holds all the Scopes of the application.
 */
class ScopeRegistry(private val koin: Koin) {
    private val scopes = MapFactory.createMap<String, Scope>()

    private val registeredQualifiers = HashSet<Value>()

    /**
     * The root scope
     */
    val rootScope = rootScopeQualifier().let { qualifier ->
        Scope(qualifier, "_root_", true, koin)
    }

    /**
     * This runs after rootScope is initialised, so the root is registered before any module loads.
     */
    init {
        registeredQualifiers.add(rootScope.qualifier)
        scopes[rootScope.id] = rootScope
    }

    fun loadModules(modules: Set<Module>) {
        modules.forEach { this.registerModule(it) }
    }

    /**
     * Register a new module
     */
    private fun registerModule(module: Module) {
        // A set, so a qualifier declared by several modules is kept only once.
        registeredQualifiers += module.scopes
    }

    companion object {
        /**
         * One shared qualifier instance backs the root scope of every registry.
         */
        private val rootQualifier = create("_root_")

        /**
         * The [Scope] qualifier of the root scope
         */
        fun rootScopeQualifier(): StringValue =
            rootQualifier
    }
}
