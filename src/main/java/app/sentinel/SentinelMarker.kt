package app.sentinel

/** A marker value that stands for "no real value" where null is a real value. */
interface SentinelMarker
