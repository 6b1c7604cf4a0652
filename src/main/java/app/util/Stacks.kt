package app.util

import java.util.EmptyStackException
import java.util.Stack

/**
 * Returns the object at the top of this stack without removing it from the stack,
 * or `null` if the stack is empty.
 */
fun <T> Stack<T>.peekOrNull(): T? {
    // A null stored on the stack cannot be told apart from an empty stack.
    return try {
        peek()
    } catch (e: EmptyStackException) {
        null
    }
}

/**
 * Removes the object at the top of this stack and returns that object as the value of this function,
 * or `null` if the stack is empty.
 */
fun <T> Stack<T>.popOrNull(): T? {
    // A null stored on the stack cannot be told apart from an empty stack.
    return try {
        pop()
    } catch (e: EmptyStackException) {
        null
    }
}
