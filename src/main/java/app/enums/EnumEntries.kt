package app.enums

/** The constants of an enum class, in ordinal order, as a list. */
interface EnumEntries<E : Enum<E>> : List<E>
