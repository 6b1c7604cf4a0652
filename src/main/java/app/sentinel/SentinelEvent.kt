package app.sentinel

/** An event the bouncer's rules are checked against. */
interface SentinelEvent
