package app.callbacks

/** What comes with a result beside its success flag. */
interface ResultDetails
