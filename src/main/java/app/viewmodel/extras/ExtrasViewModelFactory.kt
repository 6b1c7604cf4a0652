/*
 * A Koin ParametersHolder that answers SavedStateHandle lookups by building one from Android
 * CreationExtras, and defers every other lookup to the parameters it was given.
 */
package app.viewmodel.extras

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * The provider's values are copied into a new mutable list; a null provider gives an empty holder.
 */
class ExtrasViewModelFactory(
    parametersProvider: (() -> ParametersHolder)?,
    private val extras: CreationExtras
) : ParametersHolder(
    parametersProvider?.invoke()?.values?.toMutableList() ?: mutableListOf()
) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // A new SavedStateHandle is created on each such request.
        return createOrElse(clazz) { super.getOrNull(clazz) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> createOrElse(clazz: KClass<*>, create: () -> T): T {
        return when (clazz) {
            // Only SavedStateHandle is built from the extras; every other class falls back to the superclass
            // lookup.
            SavedStateHandle::class -> extras.createSavedStateHandle() as T
            else -> create()
        }
    }
}
