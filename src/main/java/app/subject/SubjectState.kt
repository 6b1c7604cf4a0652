/*
 * Gives each step of the add-or-edit region flow its own case. The query cases carry the search
 * text, which may be null, and the others carry one AddOrEditSubjectUiModel. Because the class is
 * sealed, a when over SubjectState must cover all nine cases.
 */
package app.subject

/**
 * The add-or-edit region screen's state; the view model keeps a back stack of these and the
 * renderer and map controller draw the top one.
 */
sealed class SubjectState {
    /** Searching, with [query] in the search field. */
    data class Idle(val query: String?) : SubjectState()

    /** Searching for a location to pick or to move the region to, with [query] in the field. */
    data class NoLocation(val query: String?) : SubjectState()

    /**
     * The found locations listed while searching; an empty list is a valid value here.
     */
    data class SearchResults(val subjects: List<AddOrEditSubjectUiModel>) : SubjectState()

    /** A found location, to be added. */
    data class SearchResultClicked(val subject: AddOrEditSubjectUiModel) : SubjectState()

    /** A saved region, to be confirmed before its radius is changed. */
    data class Editing(val subject: AddOrEditSubjectUiModel) : SubjectState()

    /** The location the picker was opened with. */
    data class Located(val subject: AddOrEditSubjectUiModel) : SubjectState()

    /** A found location, to be handed back by the picker. */
    data class SearchResultConfirmed(val subject: AddOrEditSubjectUiModel) : SubjectState()

    /** Choosing the radius. */
    data class Selected(val subject: AddOrEditSubjectUiModel) : SubjectState()

    /** Typing the region's name. */
    data class Pending(val subject: AddOrEditSubjectUiModel) : SubjectState()
}
