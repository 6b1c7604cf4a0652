/*
 * Makes one definition's factory also answer requests for an extra type. The same factory object
 * is registered under a second key, and the definition is returned so bind calls can be chained.
 */
package app.module

import app.definition.Definition
import app.definition.mappingKey
import kotlin.reflect.KClass

/**
 * Adds clazz as a secondary type and maps it to the same factory, so requests for clazz resolve
 * there too.
 */
fun <S : Any> Definition<out S>.bind(clazz: KClass<S>): Definition<out S> {
    factory.definition.secondaryTypes = factory.definition.secondaryTypes + clazz
    val key = mappingKey(clazz, factory.definition.qualifier, factory.definition.scopeQualifier)
    module.addDefinition(key, factory)
    return this
}
