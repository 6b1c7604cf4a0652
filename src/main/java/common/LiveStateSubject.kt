/*
 * Only postValue pushes onto the stack; pop, removeTop and clear change it under the same lock,
 * and only pop re-posts a value.
 */
package common

import androidx.lifecycle.MutableLiveData
import java.util.ArrayDeque

/**
 * A LiveData that keeps the states it was given as a back stack: each value posted is pushed and
 * shown, [pop] steps back to the one before. Safe to post from any thread.
 */
class LiveStateSubject<T : Any> : MutableLiveData<T>() {

    private val stack = ArrayDeque<T>()

    override fun postValue(value: T) {
        // push adds at the head, where poll and peek read, so the deque behaves as a stack.
        synchronized(stack) { stack.push(value) }
        super.postValue(value)
    }

    /** Drops the top state and shows the one below it, if any. */
    fun pop() {
        // Example: after posting A then B, pop drops B and posts A; a second pop empties the stack
        // and posts nothing.
        val top = synchronized(stack) {
            stack.poll()
            stack.peek()
        }
        if (top != null) super.postValue(top)
    }

    /** Drops the top state without showing another; the next post takes its place. */
    fun removeTop() {
        synchronized(stack) { stack.poll() }
    }

    /** Forgets every state; what is shown stays until the next post. */
    fun clear() {
        synchronized(stack) { stack.clear() }
    }

    fun current(): T? = synchronized(stack) { stack.peek() }

    fun size(): Int = synchronized(stack) { stack.size }
}
