/*
 * Adapts a lookup function into a factory for ViewModelProvider.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The project's view-model factory: builds each view model [create] knows (see
 * [AppComponent.viewModelFactory]); any other class is refused.
 */
class ViewModelFactory(
    private val create: (Class<out ViewModel>) -> ViewModel?,
) : ViewModelProvider.Factory {

    /**
     * A null from create makes cast return null, and the elvis then throws. A result of the wrong
     * class makes cast throw ClassCastException instead.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(create.invoke(modelClass))
            ?: throw IllegalArgumentException("The component builds no ${modelClass.name}")
}
