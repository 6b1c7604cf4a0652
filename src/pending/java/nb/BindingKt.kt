package nb

import eb.Definition
import eb.mappingKey
import kotlin.reflect.KClass

/**
 * Adds clazz as a secondary type and maps it to the same factory, so requests for clazz resolve
 * there too.
 */
fun <S : Any> Definition<out S>.bind(clazz: KClass<S>): Definition<out S> {
    factory.definition.secondaryTypes = factory.definition.secondaryTypes + clazz
    val key = mappingKey(clazz, factory.definition.qualifier, factory.definition.scopeQualifier)
    module.saveMapping(key, factory)
    return this
}
