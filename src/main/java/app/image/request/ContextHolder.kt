package app.image.request

/** The image fetchers name the request's context holder here. */
typealias ContextHolder = imagerequest.ContextHolder
