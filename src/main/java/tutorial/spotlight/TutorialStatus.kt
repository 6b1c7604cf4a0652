package tutorial.spotlight

/**
 * One snapshot of the tutorial flags; changing a field writes no preference.
 */
data class TutorialStatus(
        var addRegionCompleted: Boolean,
        var firstActiveActionCompleted: Boolean,
        var addOrEditSearchCompleted: Boolean,
        var addOrEditRadiusCompleted: Boolean,
        var telvoTroCompleted: Boolean,
)
