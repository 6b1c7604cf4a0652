package app.image

/** Loads images through the Coil-style fetchers of app.image.fetch; their factories receive it. */
interface ImageLoader
