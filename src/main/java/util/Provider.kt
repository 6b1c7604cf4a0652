package util

/** The one value holder: see app.common.Provider. */
typealias Provider<T> = app.common.Provider<T>
