/*
 * Lets a Kotlin lambda act as an RxJava Consumer of any value.
 */
package app.rx.util

import io.reactivex.rxjava3.functions.Consumer

internal class ConsumerAdapter(private val consumer: (Any) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) = consumer.invoke(value)
}
