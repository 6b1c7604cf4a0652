package rules

/** A rule the bouncer checks when an event comes in; [T] is what it hands back to run. */
interface Rule<T>
