package app.binding

/** Something that can be told apart from others of its kind. */
interface Identifiable
