package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate to notify an object every time a property value changed.
 *
 * @param initialValue The initial value of the property.
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A rejected value leaves the old one stored and skips afterChange.
        if (!canSetValue(property, oldValue, value)) return

        this.value = value
        // Runs after the new value is stored, so getValue already returns it.
        afterChange(property, oldValue, value)
    }

    /**
     * Override to veto a change; the default accepts every value, even an equal one.
     */
    protected open fun canSetValue(
        property: KProperty<*>,
        oldValue: V,
        newValue: V,
    ): Boolean {
        return true
    }

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
