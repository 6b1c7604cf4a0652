/*
 * Module groups instance factories so they can be found by a mapping key, and it also holds a set
 * of factories, a set of scope values and the modules it includes. declareDefinition builds the
 * key from the definition's type, qualifier and scope qualifier, then passes it to addDefinition.
 * Two modules are equal only when their generated ids match, so modules with the same contents
 * stay distinct.
 */
package app.module

import app.definition.mappingKey
import app.instance.Factory
import app.instance.InstanceFactory
import app.platform.IdGenerator
import app.values.Value

class Module(val isCreatedAtStart: Boolean = false) {

    private val id = IdGenerator.generateId()

    val factories = HashSet<Factory<*>>()
    val definitions = hashMapOf<String, InstanceFactory<*>>()
    val scopes = HashSet<Value>()
    val includedModules: MutableList<Module> = ArrayList()

    fun declareDefinition(instanceFactory: InstanceFactory<*>) {
        instanceFactory.definition.apply {
            addDefinition(mappingKey(type, qualifier, scopeQualifier), instanceFactory)
        }
    }

    fun addFactory(instanceFactory: Factory<*>) {
        factories.add(instanceFactory)
    }

    fun addDefinition(mapping: String, factory: InstanceFactory<*>) {
        // A second factory under the same key replaces the first one without any error.
        definitions[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Module::class.java != other.javaClass) return false
        val that = other as Module?
        if (this.id != that?.id) return false
        return true
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
