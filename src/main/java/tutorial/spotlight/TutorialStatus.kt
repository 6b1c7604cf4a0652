package tutorial.spotlight

/** One snapshot of the five spotlight tutorial flags that TutorialStatusStore keeps. */
data class TutorialStatus(
    val addRegionCompleted: Boolean,
    val firstActiveActionCompleted: Boolean,
    val addOrEditSearchCompleted: Boolean,
    val addOrEditRadiusCompleted: Boolean,
    val manageRegionsCompleted: Boolean,
)
