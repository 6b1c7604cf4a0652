/*
 * Base for nullable-value transforms; toString shows simple class name and hex identity hash.
 */
package app.coroutines.undelivered

abstract class AbstractTransform {
    abstract fun transform(value: Any?): Any?

    override fun toString(): String {
        return String.format("%s@%s", this::class.java.simpleName, Integer.toHexString(System.identityHashCode(this)))
    }
}
