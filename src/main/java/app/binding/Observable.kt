package app.binding

/** A value whose changes can be watched; the base of the binding values. */
interface Observable<R>
