/*
 * FIRST variants resume at the first value; LAST and SINGLE wait for completion.
 */
package app.rx

/**
 * Which value of an Observable awaitValue resumes with.
 */
internal enum class SelectionMode {
    FIRST,
    FIRST_OR_DEFAULT,
    LAST,
    SINGLE
}
