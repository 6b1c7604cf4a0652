package app.definition

import app.values.Value
import kotlin.reflect.KClass

/** What one declaration registers: its type, qualifiers and the further types it is bound to. */
data class BeanDefinition<T>(
    val scopeQualifier: Value,
    val type: KClass<*>,
    val qualifier: Value? = null,
    var secondaryTypes: List<KClass<*>> = listOf(),
)

/** The key a definition is kept under: type, qualifier and scope qualifier. */
fun mappingKey(type: KClass<*>, qualifier: Value?, scopeQualifier: Value): String =
    "${type.java.name}:${qualifier?.value.orEmpty()}:${scopeQualifier.value}"
