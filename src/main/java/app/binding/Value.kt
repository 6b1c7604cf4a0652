/*
 * Marks observables that hold a value; it adds nothing to Observable.
 */
package app.binding

interface Value<V> : Observable<V> {

}
