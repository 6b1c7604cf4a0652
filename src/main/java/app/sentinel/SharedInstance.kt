package app.sentinel

/**
 * Enige gedeelde instantie van [SentinelMarker].
 */
internal object SharedInstance : SentinelMarker
