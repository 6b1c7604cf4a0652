package app.geo

/** The other name the code uses for [Location]; one class under both names. */
typealias Location2 = Location
