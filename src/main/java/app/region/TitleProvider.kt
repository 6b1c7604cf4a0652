package app.region

/** The text the add-or-edit region screen names an unnamed place by (the view model's RegionTextProvider). */
interface TitleProvider {
    fun getTitle(): String
}
