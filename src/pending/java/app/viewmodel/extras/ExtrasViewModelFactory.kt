package app.viewmodel.extras

import androidx.lifecycle.M_2
import androidx.lifecycle.P_2
import kotlin.reflect.KClass

/**
 * The parameter list is copied into a mutable list, and it is empty when there is no provider or
 * no parameters.
 */
class ExtrasViewModelFactory(
    parametersProvider: (() -> jb.a_2)?,
    private val extras: b0.a_2
) : jb.a_2(
    parametersProvider?.invoke()?.d()?.toMutableList() ?: mutableListOf()
) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> c(clazz: KClass<*>): T {
        return createOrElse(clazz) { super.c(clazz) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> createOrElse(clazz: KClass<*>, create: () -> T): T {
        return when (clazz) {
            // Only M_2 is built from the extras; every other class falls back to the superclass
            // lookup.
            M_2::class -> P_2.a(extras) as T
            else -> create()
        }
    }
}
