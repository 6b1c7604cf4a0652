/*
 * Joins Observable with Function for the same result type, adding no members.
 */
package app.binding

interface ReadableValue<R> : Observable<R>, Function<R>
